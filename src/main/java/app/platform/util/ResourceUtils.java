/*
 * Maps small resource type codes to resource type names and joins text with int values through a
 * StringBuilder of preset capacity.
 */
package app.platform.util;

public final class ResourceUtils {
    public static String getResourceTypeName(int resourceType) {
        // Codes 1, 2 and 3 map to names, so 2 gives "raw".
        switch (resourceType) {
            case 1:
                return "drawable";
            case 2:
                return "raw";
            case 3:
                return "string";
            default:
                // Unknown type: fails with a NullPointerException.
                throw null;
        }
    }

    /**
     * capacity only presizes the buffer; longer results still grow it.
     */
    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static StringBuilder concatBuilder(int capacity, String first, int firstValue, String second, int secondValue) {
        return new StringBuilder(capacity).append(first).append(firstValue).append(second).append(secondValue);
    }
}

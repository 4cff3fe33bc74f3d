package net.jalvovia;

/**
 * The HTTP method names of ApiRequest's method codes, 1-based.
 */
public final class RequestMethod {
    public static final String[] NAMES = {"GET", "POST", "PUT", "DELETE", "PATCH", "HEAD"};

    public static String nameOf(int code) {
        // Codes run from 1 to 6, so 2 gives POST. 0 or 7 throws.
        return NAMES[code - 1];
    }
}

package enums;

/**
 * Helpers for enums kept as ints, whose values run from 1 up.
 */
public final class IntEnum {
    /** The values 1..count. */
    public static int[] values(int count) {
        // Starts at 1; count 3 gives {1, 2, 3}. A negative count throws.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}

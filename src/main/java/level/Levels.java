package level;

/**
 * A song's level number (1 to 4) to its stored name and back; the names sort in level order.
 */
public final class Levels {

    public static String nameOf(int level) {
        return "LEVEL_" + level;
    }

    public static int fromName(String name) {
        // Drops the first six characters without checking them. "LEVEL_3" gives 3.
        return Integer.parseInt(name.substring("LEVEL_".length()));
    }

    /** A level number's position in level order: 0 for the first. */
    public static int indexOf(int level) {
        return level - 1;
    }
}

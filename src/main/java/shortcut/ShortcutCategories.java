package shortcut;

/**
 * The decade categories a launcher shortcut can open, as numbers 1 to 4 in seeding order (0 is
 * none); the shortcut's "CATEGORY" extra is the name.
 */
public final class ShortcutCategories {
    public static final String[] NAMES = {"SERIES_1980_1989", "SERIES_1990_1999", "SERIES_2000_2009", "SERIES_2010_2019"};

    public static int[] all() {
        return new int[]{1, 2, 3, 4};
    }

    public static String nameOf(int category) {
        // Only 1 to 4 are valid; 0 (none) or 5 throws, while nameOf(2) is SERIES_1990_1999.
        return NAMES[category - 1];
    }

    /** Position of a category among the four: 0 for the first. */
    public static int indexOf(int category) {
        return category - 1;
    }
}

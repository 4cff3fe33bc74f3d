package shortcut;

/**
 * The decade categories a launcher shortcut can open; the shortcut's "CATEGORY" extra is the
 * constant's name, and the order is the seeding order.
 */
public enum ShortcutCategory {
    SERIES_1980_1989,
    SERIES_1990_1999,
    SERIES_2000_2009,
    SERIES_2010_2019
}

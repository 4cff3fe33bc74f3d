package ui;

/**
 * Helper that the injectors hand to each screen.
 */
public final class ActivityHelper {
}

package settings;

/**
 * The app-wide settings object that the component hands to every screen.
 */
public final class Settings {
}

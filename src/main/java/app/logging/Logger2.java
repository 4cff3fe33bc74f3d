package app.logging;

/**
 * The app's logger under its other name.
 */
public final class Logger2 extends logging.Logger2 {
}

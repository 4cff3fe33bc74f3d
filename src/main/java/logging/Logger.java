package logging;

/**
 * The app's logger under its other name.
 */
public final class Logger extends Logger2 {
}

package logging;

import timber.log.Timber;

/**
 * The app's logger: hands every message on to Timber.
 */
public class Logger2 {

    protected Logger2() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void trace(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(Throwable error, String message, Object... args) {
        Timber.e(error, message, args);
    }
}

package logging;

import timber.log.Timber;

/**
 * The app's log tree: writes to the Android log.
 */
public final class LoggingTree extends Timber.DebugTree {
}

/*
 * Logs each emitted Throwable at error level with a fixed message; INSTANCE is a shared stateless
 * object.
 */
package app.quiz2;


import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class UnhandledErrorConsumer implements Consumer {
    public static final UnhandledErrorConsumer INSTANCE = new UnhandledErrorConsumer();

    @Override
    public void accept(Object obj) {
        Timber.e((Throwable) obj, "Caught unhandled exception");
    }

    /**
     * Maps 1, 2 and 3 to status names; any other value returns the text "null", not a null
     * reference.
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        if (status == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }
}

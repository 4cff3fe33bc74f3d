package app.scheduling;

import java.util.Objects;
import java.util.concurrent.Callable;

import reactive.Scheduler;

import errors.OperatorException;
import errors.SourceException;
import errors.UndeliverableException;

import helpers.ExceptionHelper;

import reactive.NumberFormatter;

public final class ReactiveUtils {

    public static  <T> NumberFormatter<T> hookObservable(NumberFormatter<T>  numberFormatter) {

        return numberFormatter;
    }

    public static Scheduler requireScheduler(Callable<Scheduler> supplier) {
        try {
            Scheduler s = supplier.call();

            // A null result throws here and is caught below, so it reaches ExceptionHelper the
            // same way a failing callable does.
            return Objects.requireNonNull(s, "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void reportError(Throwable error) {
        // A null error is replaced, so the stack trace and handler below always receive an object.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OperatorException
                || error instanceof IllegalStateException
                || error instanceof NullPointerException
                || error instanceof IllegalArgumentException
                || error instanceof SourceException)) {
            // Errors of any other type are wrapped before being reported
            error = new UndeliverableException(error);
        }

        error.printStackTrace();

        Thread thread = Thread.currentThread();
        // The handler belongs to the calling thread, so the error is delivered wherever
        // reportError was invoked.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}

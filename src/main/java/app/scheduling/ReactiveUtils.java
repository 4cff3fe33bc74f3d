/*
 * Static RxJava helpers that share no state: one returns an Observable unchanged, one gets a
 * Scheduler from a Callable and rejects null, and one prints an error and hands it to the current
 * thread's uncaught-exception handler.
 */
package app.scheduling;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Observable;

public final class ReactiveUtils {

    public static  <T> Observable<T> hookObservable(Observable<T>  source) {

        return source;
    }

    public static Scheduler requireScheduler(Callable<Scheduler> supplier) {
        try {
            Scheduler s = supplier.call();

            return Objects.requireNonNull(s, "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows RuntimeExceptions and Errors unchanged and wraps
            // checked exceptions in RuntimeException, so the null-check failure passes through
            // this catch as is.
            throw Exceptions.propagate(ex);
        }
    }

    public static void reportError(Throwable error) {
        // A null error becomes a NullPointerException, so the handler always receives a non-null
        // Throwable.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException
                || error instanceof IllegalStateException
                || error instanceof NullPointerException
                || error instanceof IllegalArgumentException
                || error instanceof CompositeException)) {
            // Errors of any other type are wrapped before being reported
            error = new UndeliverableException(error);
        }

        error.printStackTrace();

        Thread thread = Thread.currentThread();
        // With no handler set on the thread, Java returns its ThreadGroup, so this call gets a
        // non-null handler while the thread is alive.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}

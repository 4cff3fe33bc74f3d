/*
 * Pins the behaviour of the ReactiveUtils helpers: the observable hook returns what it is given,
 * requireScheduler calls a supplier and returns its scheduler, and reportError hands failures to
 * the current thread's uncaught-exception handler. The second test swaps that handler for one that
 * records into a list and puts the old one back in a finally block, so a failing call cannot leave
 * the recorder installed for later tests.
 */
package app.scheduling;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReactiveUtilsTest {

    @Test
    public void hooksPassValuesThroughAndWrapFailures() {
        Observable<Integer> source = Observable.just(1);
        assertSame(source, ReactiveUtils.hookObservable(source));
        Scheduler scheduler = Schedulers.trampoline();
        assertSame(scheduler, ReactiveUtils.requireScheduler(() -> scheduler));
        // A supplier that returns null makes requireScheduler throw NullPointerException, and a
        // checked IOException from the supplier comes out wrapped in a RuntimeException whose
        // cause is the original.
        assertThrows(NullPointerException.class, () -> ReactiveUtils.requireScheduler(() -> null));
        RuntimeException wrapped = assertThrows(RuntimeException.class,
                () -> ReactiveUtils.requireScheduler(() -> { throw new IOException("io"); }));
        assertTrue(wrapped.getCause() instanceof IOException);
    }

    @Test
    public void reportErrorWrapsAllButBugsForTheThreadsHandler() {
        List<Throwable> handled = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> handled.add(e));
        IllegalStateException bug = new IllegalStateException("bug");
        try {
            // The three calls are checked by position in handled: the IllegalStateException
            // reaches the handler as the same object, the IOException arrives wrapped in
            // UndeliverableException, and null is turned into a NullPointerException before it is
            // passed on.
            ReactiveUtils.reportError(bug);
            ReactiveUtils.reportError(new IOException("lost"));
            ReactiveUtils.reportError(null);
        } finally {
            thread.setUncaughtExceptionHandler(old);
        }
        assertSame(bug, handled.get(0));
        assertTrue(handled.get(1) instanceof UndeliverableException);
        assertTrue(handled.get(2) instanceof NullPointerException);
    }
}

package callbacks;

import io.reactivex.functions.Predicate;

/** The app's name for RxJava's Predicate: a test of a value. */
public interface Filter<T> extends Predicate<T> {
}

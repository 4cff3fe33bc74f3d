package functions;

import io.reactivex.functions.Function;

/** The app's name for RxJava's Function: a function from one value to another. */
public interface Mapper<T, R> extends Function<T, R> {
}

package callbacks;

import io.reactivex.functions.Consumer;

/** The app's name for RxJava's Consumer: a callback that takes a value. */
public interface ValueCallback<T> extends Consumer<T> {
}

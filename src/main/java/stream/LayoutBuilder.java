package stream;

import io.reactivex.ObservableOnSubscribe;

/** The app's name for RxJava's ObservableOnSubscribe: emits the values it finds. */
public interface LayoutBuilder<T> extends ObservableOnSubscribe<T> {
}

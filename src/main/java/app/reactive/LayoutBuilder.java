package app.reactive;

import io.reactivex.ObservableOnSubscribe;

/** The app's name for RxJava's ObservableOnSubscribe: builds views and emits them. */
public interface LayoutBuilder<T> extends ObservableOnSubscribe<T> {
}

package callbacks;

import io.reactivex.functions.Action;

/** The app's name for RxJava's Action: a callback that runs. */
public interface ActionCallback extends Action {
}

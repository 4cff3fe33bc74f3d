package mvp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every presenter. It outlives a recreated screen: the new screen attaches itself, and
 * actions asked for while no screen is attached run once one is.
 */
public abstract class QuizPresenterBase<V extends ScreenBase> implements BasePresenter {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List<Action> pendingActions = new ArrayList<>();
    public V view;

    @Override
    public V getView() {
        return view;
    }

    public void attachView(V view) {
        this.view = view;
        // Copied before clearing, because runOnView may queue into this same list while the loop
        // runs.
        List<Action> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Action action : actions) {
            runOnView(action);
        }
    }

    public void detachView() {
        view = null;
    }

    /**
     * Runs the action on the main thread: now when a screen is attached, else once one is.
     */
    public void runOnView(Action action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread the call is reposted to the main looper, so view and
            // pendingActions are only touched there.
            new Handler(Looper.getMainLooper()).post(() -> runOnView(action));
            return;
        }
        if (view == null) {
            pendingActions.add(action);
            return;
        }
        try {
            action.run();
        } catch (Exception e) {
            // Action.run declares Exception; wrapping it lets the failure reach the caller
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /** Called when the screen is created, with the intent that started it. */
    public void handleIntent(Intent intent) {
    }

    /** Called each time the screen comes to the front. */
    public void loadData() {
    }

    public void onResume() {
    }

    public void saveState(Bundle bundle) {
    }

    /** Called when the screen is gone for good. */
    public void destroy() {
        // clear rather than dispose, so the composite still takes later subscriptions.
        disposables.clear();
    }
}

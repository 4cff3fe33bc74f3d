package base;

import android.app.Activity;

import mvp.QuizPresenterBase;

/**
 * Injects a screen's members and creates its presenter.
 */
public interface PresenterContract<A extends Activity, P extends QuizPresenterBase> {

    QuizPresenterBase createPresenter();

    void injectMembers(Activity activity);
}

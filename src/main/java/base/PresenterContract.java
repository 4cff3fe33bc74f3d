package base;

import android.app.Activity;

import mvp.BasePresenter;
import mvp.QuizPresenterBase;

/**
 * Injects a screen's members and creates its presenter.
 */
public interface PresenterContract<A extends Activity, P extends QuizPresenterBase> {

    /**
     * QuizHost calls this only when no retained presenter survived recreation.
     */
    BasePresenter createPresenter();

    void injectMembers(Activity activity);
}

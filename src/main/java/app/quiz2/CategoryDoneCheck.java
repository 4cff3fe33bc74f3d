/*
 * Reacts to the state of a category's song selection. accept stores an emitted TipWallet on a
 * QuizPresenter target. run, on a SelectQuizPresenter target, logs an analytics event and shows
 * the done state when no songs remain. It then hides the start buttons whose song count is not
 * met.
 */
package app.quiz2;

import com.google.android.gms.analytics.HitBuilders;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.zendalix.SelectQuizPresenter;

import db.TipWallet;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import mvp.QuizPresenterBase;

import resources.ResourceResolver;

import stats.AnalyticsTracker;

public final class CategoryDoneCheck implements Consumer, Action {

    public final Object target;

    public CategoryDoneCheck(QuizPresenterBase presenter) {

        this.target = presenter;
    }

    @Override
    public void accept(Object value) {
        QuizPresenter presenter = (QuizPresenter) this.target;
        TipWallet wallet = (TipWallet) value;
        presenter.wallet = wallet;
    }

    @Override
    public void run() {
        SelectQuizPresenter presenter = (SelectQuizPresenter) this.target;


        // An empty selection means the category is finished: the event label is the category's
        // resolved name, and both the first start button and the continue button are hidden before
        // the done view appears.
        if (presenter.selectedSongs.isEmpty()) {
            AnalyticsTracker analytics = presenter.analytics;
            Category category = presenter.currentCategory;

            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            event.set("&ec", "Quiz Information");
            event.set("&ea", "Category Done");
            ResourceResolver resources = analytics.resourceResolver;
            String label = resources.getString(resources.getResourceId(category.nameResourceEntryName, 3));
            event.set("&el", label);
            analytics.tracker.send(event.build());
            presenter.getView().hideView(R.id.btn_start_quiz1);
            presenter.getView().hideView(R.id.btn_continue);
            presenter.getView().showCategoryDone();
        }

        // These checks are independent rather than else-if, so they cascade: with 2 songs only the
        // three-song button hides, with 1 the three- and two-song buttons hide, and with 0 these
        // go along with the buttons hidden above.
        if (presenter.selectedSongs.size() < 3) {
            presenter.getView().hideView(R.id.btn_start_quiz3);
        }

        if (presenter.selectedSongs.size() < 2) {
            presenter.getView().hideView(R.id.btn_start_quiz2);
        }
    }
}

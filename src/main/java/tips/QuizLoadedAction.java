package tips;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Action;

/**
 * Fills the quiz screen once the song, its category and the wallet are loaded.
 */
public final class QuizLoadedAction implements Action {

    public final QuizPresenter presenter;

    public QuizLoadedAction(QuizPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Passes refreshView to runOnView; the loaded data is not touched here.
        presenter.runOnView(presenter::refreshView);
    }
}

package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Action;

/**
 * Tells the player that the speed answer was wrong.
 */
public final class ShowFailedResult implements Action {

	public final QuizPresenter presenter;

	public ShowFailedResult(QuizPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Reads the presenter's current song when run, not when created.
	 */
	@Override public final void run() {
		presenter.getView().showQuizFailed(presenter.currentSong);
	}
}

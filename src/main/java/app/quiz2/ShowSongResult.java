package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Action;

/**
 * Shows the result for the current song with the points it earned.
 */
public final class ShowSongResult implements Action {

	public final QuizPresenter presenter;
	public final int points;

	public ShowSongResult(QuizPresenter presenter, int points) {
		this.presenter = presenter;
		this.points = points;
	}

	@Override public final void run() {
		// Reads the song at run time, not when the callback is created.
		presenter.getView().showSongResult(presenter.currentSong, points);
	}
}

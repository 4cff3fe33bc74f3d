package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Action;

/**
 * Tells the player that the speed answer was wrong.
 */
public final class ShowFailedResult implements Action {

	public final QuizPresenter viewModel;

	public ShowFailedResult(QuizPresenter viewModel) {
		this.viewModel = viewModel;
	}

	@Override public final void run() {
		viewModel.getView().showSongInfo(viewModel.currentSong);
	}
}

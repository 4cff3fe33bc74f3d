package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Action;

/**
 * Shows the result for the current song at a fixed index.
 */
public final class ShowSongResult implements Action {

	public final QuizPresenter viewModel;
	public final int index;

	public ShowSongResult(QuizPresenter viewModel, int index) {
		this.viewModel = viewModel;
		this.index = index;
	}

	@Override public final void run() {
		QuizPresenter viewModel = this.viewModel;
		int index = this.index;
		// Reads the song at run time, not when the callback is created.
		viewModel.getView().showSongResult(viewModel.currentSong, index);
	}
}

package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Action;

/**
 * Starts the timer, then enables the controls with animation.
 */
public final class ShowQuizControls implements Action {

	public final QuizPresenter viewModel;

	public ShowQuizControls(QuizPresenter viewModel) {
		this.viewModel = viewModel;
	}

	@Override public final void run() {
		QuizPresenter viewModel = this.viewModel;
		((QuizScreen) viewModel.getView()).startTimer();
		((QuizScreen) viewModel.getView()).setControlsEnabled(true, true);
	}
}

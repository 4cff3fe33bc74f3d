/*
 * Rx action that holds a QuizPresenter. run calls togglePlayPause and then
 * setControlsEnabled(true, true) on the view, which must be non-null at that moment.
 */
package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Action;

/**
 * Starts playback, then enables the controls with animation.
 */
public final class ShowQuizControls implements Action {

	public final QuizPresenter presenter;

	public ShowQuizControls(QuizPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public final void run() {
		presenter.getView().togglePlayPause();
		presenter.getView().setControlsEnabled(true, true);
	}
}

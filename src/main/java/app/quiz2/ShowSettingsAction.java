/*
 * Rx action whose run only calls shakeAnswer on the presenter's current view; it holds no other
 * state.
 */
package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Action;

public final class ShowSettingsAction implements Action {

	public final QuizPresenter presenter;

	public ShowSettingsAction(QuizPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public final void run() {
		presenter.getView().shakeAnswer();
	}
}

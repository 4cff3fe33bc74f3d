package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Action;

/**
 * Forwards the settings request to the presenter's view.
 */
public final class ShowSettingsAction implements Action {

	public final QuizPresenter viewModel;

	public ShowSettingsAction(QuizPresenter viewModel) {
		this.viewModel = viewModel;
	}

	@Override public final void run() {
		viewModel.getView().showSettings();
	}
}

package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Predicate;

/**
 * True when updates should stop: the view is gone or closing, or the player was released.
 */
public final class FinishedCheck implements Predicate {

	public final QuizPresenter viewModel;

	public FinishedCheck(QuizPresenter viewModel) {
		this.viewModel = viewModel;
	}

	@Override public final boolean test(Object o) {
		QuizPresenter viewModel = this.viewModel;
		// The input must be a Long; the cast fails otherwise, though the value is unused.
		Long elapsedMillis = (Long) o;

		return viewModel.getView() == null || viewModel.getView().isFinishing()
				|| viewModel.mediaPlayer == null;
	}
}

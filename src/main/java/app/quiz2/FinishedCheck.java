/*
 * Rx predicate that ignores its input and returns true once the view is null or finishing, or once
 * the presenter's media player is null.
 */
package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Predicate;

public final class FinishedCheck implements Predicate {

	public final QuizPresenter presenter;

	public FinishedCheck(QuizPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public final boolean test(Object o) {
		return presenter.getView() == null || presenter.getView().isFinishing()
				|| presenter.mediaPlayer == null;
	}
}

/*
 * Rx action that makes the quiz activity's find-words layout visible when run; it changes nothing
 * else.
 */
package app.quiz2;

import android.view.View;

import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import io.reactivex.functions.Action;

public final class ShowFindWordsAction implements Action {

	public final QuizActivity activity;

	public ShowFindWordsAction(QuizActivity activity) {
		this.activity = activity;
	}

	@Override public final void run() {
		activity.findWordsLayout.setVisibility(View.VISIBLE);
	}
}

/*
 * Holds one untyped target that serves two RxJava callbacks. accept stores an emitted TipWallet on
 * a SelectQuizPresenter target. run, on a QuizActivity target, reveals the possible-letters layout
 * and the tips button. It shows the speed-answer button only when speed answering applies.
 */
package app.quiz2;

import android.view.View;

import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import de.calvinor.introquiz.presentation.quiz.fab.FloatingActionButtonFixed;
import app.zendalix.SelectQuizPresenter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import db.TipWallet;

public final class ShowPossibleLettersAction implements Action, Consumer {

	public final Object target;

	public ShowPossibleLettersAction(Object target) {
		this.target = target;
	}

	@Override public void accept(Object value) {
		((SelectQuizPresenter) this.target).wallet = (TipWallet) value;
	}

	@Override public void run() {
		QuizActivity activity = (QuizActivity) this.target;
		activity.possibleLettersLayout.setVisibility(View.VISIBLE);
		activity.useTipsButton.setVisibility(View.VISIBLE);
		FloatingActionButtonFixed speedAnswerButton = activity.speedAnswerFloatingButton;
		QuizPresenter presenter = activity.presenter;
		// The button shows if speed-answer mode is on or the current song offers speed answering;
		// only when both are false does it become 0, which gives INVISIBLE.
		int speedAnswerShown = !presenter.speedAnswerMode && !presenter.currentSong.speedAnswerAvailable ? 0 : 1;
		// The hidden button is INVISIBLE, not GONE, so it still keeps its space.
		speedAnswerButton.setVisibility(speedAnswerShown != 0 ? View.VISIBLE : View.INVISIBLE);
	}
}

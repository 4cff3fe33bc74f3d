/*
 * Holds one untyped target that serves two RxJava callbacks. accept casts it to QuizActivity and
 * adds each emitted view to the possible-letters layout. run casts it to SelectQuizPresenter and
 * calls restoreScreen. The target must match the method that is invoked.
 */
package app.quiz2;

import android.view.View;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.zendalix.SelectQuizPresenter;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

public final class AddLetterTile implements Consumer, Action {

    public final Object target;

    public AddLetterTile(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        QuizActivity activity = (QuizActivity) this.target;
        View view = (View) value;
        activity.possibleLettersLayout.addView(view);
    }

    @Override
    public void run() {
        ((SelectQuizPresenter) this.target).restoreScreen();
    }
}

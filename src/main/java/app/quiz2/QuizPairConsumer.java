/*
 * Rx consumer with two uses chosen by kind. Kind 0 takes a Pair of a FindLetterTextView and a
 * TextView for a QuizActivity, marks the letter as tip-applied and moves it into the TextView. Any
 * other kind passes the emitted Long to SelectQuizPresenter.loadCategory.
 */
package app.quiz2;

import android.util.Pair;
import android.widget.TextView;

import app.zendalix.SelectQuizPresenter;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class QuizPairConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(final Object obj) {

        switch (this.kind) {
            default:
                ((SelectQuizPresenter) this.target).loadCategory((Long) obj);
                return;
            case 0:
                QuizActivity quizActivity = (QuizActivity) this.target;
                Pair pair = (Pair) obj;
                Objects.requireNonNull(quizActivity);

                ((FindLetterTextView) pair.first).setTipApplied(true);

                // The flag is set before the move, so moveLetter already sees the letter as
                // tip-applied.
                quizActivity.moveLetter((FindLetterTextView) pair.first, (TextView) pair.second);

        }
    }

    public QuizPairConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}

/*
 * Rx consumer with two uses chosen by kind. Kind 0 plays a one-second pulse animation on the
 * QuizActivity's speed answer button; any other kind advances a QuizPresenter's speed answer timer
 * and shows it.
 */
package app.quiz2;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class QuizPulseConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(final Object obj) {

        switch (this.kind) {
            case 0:
                QuizActivity quizActivity = (QuizActivity) this.target;
                Objects.requireNonNull(quizActivity);

                YoYo.with(Techniques.Pulse).duration(1000).playOn(quizActivity.speedAnswerFloatingButton);
                return;
            default:
                QuizPresenter quizPresenter = (QuizPresenter) this.target;
                // Adds a fixed 100 per emission, whatever was emitted, so five emissions starting
                // from 0 show 100, 200, 300, 400 and 500.
                quizPresenter.elapsedTime += 100;

                quizPresenter.getView().showSpeedAnswerTimer(quizPresenter.elapsedTime);
        }
    }

    public QuizPulseConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}

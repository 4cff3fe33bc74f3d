/*
 * Holds one untyped target that serves two RxJava callbacks. run, on a SelectQuizPresenter,
 * animates the quiz items out and sets the next-songs button with false and the two-songs-missing
 * message. accept, on a QuizActivity, hands the emitted Pair to the static applyTip.
 */
package app.quiz2;

import android.util.Pair;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.zendalix.SelectQuizPresenter;
import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.quiz.QuizActivity;

public final class ShowTwoSongsMissing implements Consumer, Action {

    public final Object target;

    public ShowTwoSongsMissing(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Slides the quiz items out and in before showing the message.
        SelectQuizPresenter presenter = (SelectQuizPresenter) this.target;
        presenter.getView().animateOutQuizItems();
        presenter.getView().setNextSongsButton(false, R.string.two_songs_missing);
    }

    @Override
    public void accept(Object value) {
        QuizActivity.applyTip((QuizActivity) this.target, (Pair) value);
    }
}

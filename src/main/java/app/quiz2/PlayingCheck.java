/*
 * Rx predicate that ignores its input and is true only while the presenter holds a media player
 * that is currently playing; a null player gives false.
 */
package app.quiz2;

import android.media.MediaPlayer;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Predicate;

public final class PlayingCheck implements Predicate {

	public final QuizPresenter presenter;

	public PlayingCheck(QuizPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public final boolean test(Object o) {
		MediaPlayer mediaPlayer = presenter.mediaPlayer;
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			return true;
		}
		return false;
	}
}

package app.quiz2;

import ads.AdResult;

import mvp.ScreenBase;
import androidx.lifecycle.LifecycleOwner;
import contract.ScreenContract;

import de.calvinor.introquiz.data.model.Song;

import java.util.Set;

/**
 * Screen contract for the quiz view, combining the base screen and the purchase listener with
 * quiz-specific view operations.
 */
public interface QuizScreen extends ScreenBase, LifecycleOwner, ScreenContract {

    void showSpeedAnswerTimer(long elapsed);

    void resetSpeedAnswer();

    void showSongResult(Song song, int index);

    void setPlaybackProgress(float progress);

    void revealLetter();

    void preparePlayer();

    /**
     * Indices are positions of answer tiles to show as already solved.
     */
    void markSolvedLetters(Set<Integer> indices);

    /**
     * Lets callers skip view updates once the screen is closing.
     */
    boolean isFinishing();

    void showQuizFailed(Song song);

    /**
     * The second flag chooses whether the change is animated.
     */
    void setControlsEnabled(boolean enabled, boolean animate);

    void onPlaybackFinished();

    void hideSpeedAnswer();

    void togglePlayPause();

    void initViews();

    void showNotEnoughNotes();

    void showCancelSpeedAnswer();

    void revealWord();

    void solveSong();

    void showSpeedAnswer();

    void shakeAnswer();

    void showAdResult(AdResult adResult);

    /** The quiz screen's name for onPurchaseFailed. */
    void showIabFailure();

    default void onPurchaseFailed() { showIabFailure(); }
}

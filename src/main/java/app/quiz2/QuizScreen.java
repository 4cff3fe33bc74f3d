package app.quiz2;

import app.base.ScreenBase;
import java.util.Set;
import de.calvinor.introquiz.data.model.Song;
import app.contract.Lifecycle;
import app.contract.ScreenContract;

/**
 * Screen contract for the quiz view, combining the base screen, lifecycle and screen contracts
 * with quiz-specific view operations.
 */
public interface QuizScreen extends ScreenBase, Lifecycle, ScreenContract {

    void setElapsedTime(long elapsed);

    void resetRound();

    void showSongResult(Song song, int index);

    void setTextSize(float size);

    void showTipsIntro();

    void hideProgress();

    /**
     * Indices are positions of answer tiles to show as already solved.
     */
    void markSolvedLetters(Set<Integer> indices);

    /**
     * Lets callers skip view updates once the screen is closing.
     */
    boolean isFinishing();

    void showSongInfo(Song song);

    /**
     * The second flag chooses whether the change is animated.
     */
    void setControlsEnabled(boolean enabled, boolean animate);

    void showNextSong();

    void hideSongInfo();

    void startTimer();

    void showAnswerFeedback();

    void updateTips();

    void clearInput();

    void onSongSolved();

    void showSkipDialog();

    void showSettings();
}

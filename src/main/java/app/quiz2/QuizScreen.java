package app.quiz2;

import ads.AdResult;
import mvp.ScreenBase;
import java.util.Set;
import de.calvinor.introquiz.data.model.Song;
import contract.ScreenContract;

/**
 * Screen contract for the quiz view, combining the base screen and the purchase listener with
 * quiz-specific view operations.
 */
public interface QuizScreen extends ScreenBase, ScreenContract {

    void setElapsedTime(long elapsed);

    void resetRound();

    void showSongResult(Song song, int index);

    void setPlaybackProgress(float progress);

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

    void togglePlayPause();

    void startShowcase();

    void showAnswerFeedback();

    void updateTips();

    void clearInput();

    void onSongSolved();

    void showSkipDialog();

    void showSettings();

    void showAdResult(AdResult adResult);
}

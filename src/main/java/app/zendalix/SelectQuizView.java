package app.zendalix;

import mvp.ScreenBase;

/**
 * View of the quiz selection screen.
 */

public interface SelectQuizView extends ScreenBase {
    /**
     * Marks the start button with this id as solved.
     */
    void markSongSolved(int buttonId);

    void openQuiz(long songId);

    /**
     * Enables or disables the next-songs button and sets its text.
     */
    void setNextSongsButton(boolean buttonEnabled, int buttonTextId);

    void animateOutQuizItems();

    void showCategoryDone();

    void hideView(int viewId);

    /** Shows the category banner and the one-time tutorial on the next-songs button. */
    void showNextSongsShowcase();
}

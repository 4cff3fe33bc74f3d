package app.zendalix;

import mvp.ScreenBase;

/**
 * View of the quiz selection screen.
 */

public interface SelectQuizView extends ScreenBase {
    /**
     * Marks the start button with this id as solved.
     */
    void enableStartButton(int buttonId);

    void openQuiz(long categoryId);

    /**
     * The boolean decides whether the resolve button is shown along with the text.
     */
    void showMessage(boolean    showResolveButton, int textId);

    void showProgress();

    void showQuizList();

    void showSongCount(int songCount);

    /** Shows the category banner and the one-time tutorial on the next-songs button. */
    void showNextSongsShowcase();

    // CategoryDoneCheck calls showSongCount so (4 lines).
    default void jump(int id) {
        showSongCount(id);
    }

    // The presenter side calls these three so.
    default void refresh() {
        showNextSongsShowcase();
    }

    default void showCategoryDone() {
        showQuizList();
    }

    default void hideLoading() {
        showProgress();
    }
}

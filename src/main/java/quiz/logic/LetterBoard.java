/*
 * Holds the answer slots and the letter choice views of a letter-finding board, and decides
 * whether a slot can still take a letter. The Rx functions and emitters in this package read both
 * lists and use that check.
 */
package quiz.logic;

import android.widget.TextView;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import java.util.List;
import java.util.Objects;

public final class LetterBoard {
    /*
     * Holds the letter slots of the board
     * and the TextViews of all available
     * letter choices.
     */
    public final List<FindLetterTextView> letterViews;
    public final List<TextView> choiceViews;

    public LetterBoard(final List<FindLetterTextView> letterViewsToInject, final List<TextView> choiceViewsToInject) {
        this.letterViews = letterViewsToInject;
        this.choiceViews = choiceViewsToInject;
    }

    /**
     * Static entry point used by the emitters and functions. A null board throws
     * NullPointerException instead of returning false.
     */
    public static boolean isSlotFillable(final LetterBoard letterBoard, final FindLetterTextView letterView) {
        return Objects.requireNonNull(letterBoard).isSlotFillable(letterView);
    }

    /**
     * A slot can be filled only while it is EMPTY or WRONG, so CORRECT slots and any other state
     * are never offered again.
     */
    private boolean isSlotFillable(final FindLetterTextView letterView) {
        final FindLetterTextView.LetterState currentState = letterView.getCurrentState();
        return currentState == FindLetterTextView.LetterState.EMPTY || currentState == FindLetterTextView.LetterState.WRONG;
    }
}

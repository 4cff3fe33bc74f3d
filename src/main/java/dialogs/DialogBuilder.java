package dialogs;

import android.widget.TextView;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import java.util.List;

import quiz.logic.LetterBoard;

/**
 * Builds the quiz screen's letter board over the screen's own view lists.
 */
public final class DialogBuilder {

    /**
     * Builds a new board on every call; nothing is cached.
     */
    public LetterBoard buildLetterBoard(List<FindLetterTextView> findLetterViews, List<TextView> possibleLetterViews) {
        return new LetterBoard(findLetterViews, possibleLetterViews);
    }
}

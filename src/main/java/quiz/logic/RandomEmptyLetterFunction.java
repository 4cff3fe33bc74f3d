/*
 * Picks one fillable slot at random from a list of slot views and returns it as a one-element
 * list.
 */
package quiz.logic;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomEmptyLetterFunction implements Function {
    public final LetterBoard letterBoard;

    public RandomEmptyLetterFunction(final LetterBoard letterBoard) {
        this.letterBoard = letterBoard;
    }

    @Override
    public final Object apply(final Object input) {
        List identifiedLetters = (List) input;
        List<FindLetterTextView> identifyingLetters = new ArrayList<>();
        // Keeps only EMPTY or WRONG slots. For example, from slots in states CORRECT, EMPTY and
        // WRONG, two remain and nextInt(2) picks index 0 or 1.
        for (int i = 0; i < identifiedLetters.size(); i++) {
            FindLetterTextView letterView = (FindLetterTextView) identifiedLetters.get(i);
            if (LetterBoard.isSlotFillable(this.letterBoard, letterView))
                identifyingLetters.add(letterView);
        }
        // If no slot is fillable, nextInt(0) throws IllegalArgumentException, so the input must
        // contain at least one fillable slot.
        return Collections.singletonList(identifyingLetters.get((new Random()).nextInt(identifyingLetters.size())));
    }
}

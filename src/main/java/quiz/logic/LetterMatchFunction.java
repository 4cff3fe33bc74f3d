/*
 * Maps one letter slot to the first remaining choice whose text equals the slot's correct letter,
 * ignoring case, and removes that choice so that no second slot can take it.
 */
package quiz.logic;

import android.util.Pair;
import android.widget.TextView;

import de.calvinor.introquiz.presentation.quiz.FindLetterTextView;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LetterMatchFunction implements Function {
    public final List availableChoices;

    /**
     * The MatchLettersFunction argument is not stored. The choices list persists across calls and
     * shrinks with each match.
     */
    public LetterMatchFunction(final MatchLettersFunction matchLettersFunction, final List availableChoices) {
        this.availableChoices = availableChoices;
    }

    @Override
    public final Object apply(final Object input) {
        FindLetterTextView letterView = (FindLetterTextView) input;
        // Iterates over a copy because the matched choice is removed from the original list inside
        // the loop.
        for (TextView choiceView : new ArrayList<TextView>(this.availableChoices)){
            if (choiceView.getText().toString().equalsIgnoreCase(letterView.getCorrectLetter())) {
                this.availableChoices.remove(choiceView);
                return new Pair<>(letterView, choiceView);
            }
        }

        // When nothing matches, both halves of the pair are null.
        return new Pair<>(null, null);
    }
}

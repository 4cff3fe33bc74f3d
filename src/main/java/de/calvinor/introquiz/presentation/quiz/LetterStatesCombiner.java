package de.calvinor.introquiz.presentation.quiz;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines the latest states of all answer slots into one list, in slot order.
 */
public final class LetterStatesCombiner implements Function<Object[], List<FindLetterTextView.LetterState>> {

    public static final LetterStatesCombiner INSTANCE = new LetterStatesCombiner();

    @Override
    public List<FindLetterTextView.LetterState> apply(Object[] states) {
        List<FindLetterTextView.LetterState> list = new ArrayList<>();
        for (Object state : states) {
            list.add((FindLetterTextView.LetterState) state);
        }
        return list;
    }
}

/*
 * Turns a list of slot views into a list of (slot, choice) pairs. Each slot runs through
 * LetterMatchFunction over a fresh copy of the board's choices, then through PairFilter, and the
 * results are collected.
 */
package quiz.logic;

import filters.PairFilter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MatchLettersFunction implements Function {
    public final LetterBoard letterBoard;

    public MatchLettersFunction(final LetterBoard letterBoard) {
        this.letterBoard = letterBoard;
    }

    @Override
    public final Object apply(final Object input) {
        // The choices are copied on each call, so matching never changes the board. The return
        // value is the Single produced by toList.
        return Observable.fromIterable((List) input)
                .map(new LetterMatchFunction(this, new ArrayList(this.letterBoard.choiceViews)))
                .filter(new PairFilter(this))
                .toList();
    }
}

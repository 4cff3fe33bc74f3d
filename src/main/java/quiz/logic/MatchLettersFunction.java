package quiz.logic;

import filters.PairFilter;

import functions.Mapper;

import java.util.ArrayList;
import java.util.List;

import stream.NumberFormatter;

public class MatchLettersFunction implements Mapper {
    public final LetterBoard letterBoard;

    public MatchLettersFunction(final LetterBoard letterBoard) {
        this.letterBoard = letterBoard;
    }

    @Override
    public final Object apply(final Object input) {
        return NumberFormatter.fromList((List) input)
                .map(new LetterMatchFunction(this, new ArrayList(this.letterBoard.choiceViews)))
                .filter(new PairFilter(this))
                .toList();
    }
}

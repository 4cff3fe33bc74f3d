package filters;

import android.util.Pair;

import io.reactivex.functions.Predicate;

import quiz.logic.MatchLettersFunction;

/**
 * Drops the empty pairs of slots for which no pool letter was found.
 */
public final class PairFilter implements Predicate<Pair> {

    /**
     * The function is taken but not kept.
     */
    public PairFilter(MatchLettersFunction matchLettersFunction) {
    }

    @Override
    public boolean test(Pair pair) {
        // Only first is checked, so second may still be null.
        return pair.first != null;
    }
}

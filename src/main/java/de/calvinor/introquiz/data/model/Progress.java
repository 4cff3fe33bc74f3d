/*
 * Keeps a set of integers for one song id, with a converter that writes the set as a
 * colon-separated string.
 */
package de.calvinor.introquiz.data.model;

import androidx.collection.ArraySet;

import java.util.Iterator;
import java.util.Set;

/**
 * Holds the letter indices of the tips used on one song.
 */
public class Progress {
    public Long id;
    public Long songId;
    /**
     * Starts as an empty set with capacity 0. The three-argument constructor replaces it with the
     * set it is given.
     */
    public Set<Integer> solvedLetters = new ArraySet<>(0);

    public Progress(Long id, Long songId, Set<Integer> solvedLetters) {
        this.id = id;
        this.songId = songId;
        this.solvedLetters = solvedLetters;
    }

    public Progress() {
    }

    public static class IntegerSetConverter {
        /**
         * Writes the integers in the set's iteration order, with a colon only between values, so a
         * two-element set gives two numbers joined by one colon.
         */
        public String join(Set<Integer> in) {
            StringBuilder result = new StringBuilder();

            for (Iterator<Integer> iterator = in.iterator(); iterator.hasNext(); ) {
                result.append(iterator.next());
                if (iterator.hasNext()) {
                    result.append(":");
                }
            }

            return result.toString();
        }
    }
}

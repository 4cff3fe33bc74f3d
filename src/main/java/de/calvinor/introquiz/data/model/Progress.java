package de.calvinor.introquiz.data.model;

import java.util.Iterator;
import java.util.Set;

/**
 * Holds the set of song ids recorded for one category.
 */
public class Progress {
    public Long id;
    public Long categoryId;
    public Set<Integer> songIds = new p.c_2<>(0);

    public Progress(Long id, Long categoryId, Set<Integer> songIds) {
        this.id = id;
        this.categoryId = categoryId;
        this.songIds = songIds;
    }

    public Progress() {
    }

    public static class IntegerSetConverter {
        /**
         * Joins the ids with ":", e.g. {1, 4} gives "1:4"; an empty set gives "".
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

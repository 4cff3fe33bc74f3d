/*
 * Orders songs by the position Levels.indexOf gives their level, lowest first. For example, index
 * 0 sorts before index 2, and equal indices compare as 0. The presenter uses this order to sort
 * the song flow.
 */
package app.zendalix;

import de.calvinor.introquiz.data.model.Song;

import java.util.Comparator;

import level.Levels;

/**
 * Orders songs by their level.
 */
public final class SongComparator implements Comparator {
    public static final SongComparator INSTANCE;

    @Override
    public final int compare(Object first, Object second) {
        Song firstSong = (Song) first;
        Song secondSong = (Song) second;
        int firstLevel = Levels.indexOf(firstSong.level);
        int secondLevel = Levels.indexOf(secondSong.level);
        return firstLevel < secondLevel ? -1 : (firstLevel == secondLevel ? 0 : 1);
    }

    static {
        INSTANCE = new SongComparator();
    }
}

/*
 * Models one quiz category: its resource entry names, the ids of songs in progress, and the
 * patches its songs belong to, next to transient runtime objects that Java serialization skips.
 * removeSongInProgress keeps the transient song list and the stored id list in step. The two
 * nested converters write the stored collections as colon-separated strings.
 */
package de.calvinor.introquiz.data.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.collection.ArraySet;

import db.DaoSession;
import db.Patch;
import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public Long id;
    public String nameResourceEntryName;
    public String backgroundResourceEntryName;
    /**
     * Ids that mirror songsInProgress; removeSongInProgress updates both lists together.
     */
    public List<Long> songIdsInProgress = new ArrayList<>();
    /**
     * Starts empty with capacity 0 and grows as patches are added.
     */
    public Set<Patch> songPatches = new ArraySet<>(0);
    /**
     * Final and transient, and neither constructor fills it, so it starts empty in every instance.
     */
    public final transient List<Song> songsInProgress = new ArrayList<>();
    public transient DaoSession daoSession;
    public transient CategoryDao myDao;
    public List<Song> songs;

    /**
     * Each name is checked before it is assigned, so a null name throws and leaves the field
     * unset.
     */
    public Category(String nameResourceEntryName, String backgroundResourceEntryName) {
        Intrinsics.checkNotNullParameter(nameResourceEntryName, "nameResourceEntryName");
        this.nameResourceEntryName = nameResourceEntryName;
        Intrinsics.checkNotNullParameter(backgroundResourceEntryName, "backgroundResourceEntryName");
        this.backgroundResourceEntryName = backgroundResourceEntryName;
    }

    /**
     * song must be non-null because song.id is read. Song equality rests on id, so the first entry
     * with the same id is removed from songsInProgress. Because song.id is a Long, remove(Object)
     * is chosen rather than remove(int), so the id is removed by value and not used as a position.
     */
    public void removeSongInProgress(Song song) {
        this.songsInProgress.remove(song);
        this.songIdsInProgress.remove(song.id);
    }

    @Override
    public String toString() {
        // Leaves out backgroundResourceEntryName and songPatches, and prints daoSession and myDao
        // through their own toString.
        return "Category{" +
                "id=" + id +
                ", nameResourceEntryName=" + nameResourceEntryName +
                ", songs=" + songs +
                ", songIdsInProgress=" + songIdsInProgress +
                ", songsInProgress=" + songsInProgress +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /**
     * Stores the passed list and set themselves, so the caller and the category share them. Unlike
     * the two-name constructor, this one does no null checks.
     */
    public Category(Long id, String nameResourceEntryName, String backgroundResourceEntryName,
                    List<Long> songIdsInProgress, Set<Patch> patches) {
        this.id = id;
        this.nameResourceEntryName = nameResourceEntryName;
        this.backgroundResourceEntryName = backgroundResourceEntryName;
        this.songIdsInProgress = songIdsInProgress;
        this.songPatches = patches;
    }

    public Category() {
    }

    public static class PatchSetConverter {
        /**
         * Appends each patch's enum name() in the set's iteration order, with a colon only between
         * names. {BASE} gives "BASE", and an empty set gives an empty string.
         */
        public String join(Set<Patch> in) {
            StringBuilder result = new StringBuilder();

            for (Iterator<Patch> iterator = in.iterator(); iterator.hasNext(); ) {
                result.append(iterator.next().name());
                if (iterator.hasNext()) {
                    result.append(":");
                }
            }

            return result.toString();
        }
    }

    public static class IdListConverter {
        /**
         * Adds a colon after every element except the last, so [3, 7, 12] gives "3:7:12" and an
         * empty list gives an empty string.
         */
        public String join(List<Long> in) {
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < in.size(); i++) {
                result.append(in.get(i));
                if (i < in.size() - 1) {
                    result.append(":");
                }
            }

            return result.toString();
        }
    }
}

/*
 * Represents one quiz song with its answer and intro resource entry names, solving and
 * speed-answer flags, level and owning category id. equals and hashCode rest on id alone, so two
 * songs that both have a null id count as equal. seriesNameResId looks up the answer's resource id
 * through a ResourceResolver.
 */
package de.calvinor.introquiz.data.model;

import level.Levels;
import resources.ResourceResolver;
import db.Patch;

public final class Song {
    public Long id;
    public String seriesNameResourceEntryName;
    public String introResourceEntryName;
    public boolean solved;
    public boolean solvedPerfectly;
    public boolean speedAnswerUsed;
    public boolean speedAnswerSolved;
    public boolean speedAnswerAvailable;
    /**
     * Songs built by the short or empty constructor get BASE. The full constructor takes whatever
     * value it is passed.
     */
    public Patch availablePatch = Patch.BASE;
    public int level;
    public long categoryId;

    /**
     * Only this constructor sets speedAnswerAvailable to true. id stays null until it is assigned.
     */
    public Song(String seriesNameResourceEntryName, String introResourceEntryName, int level, long categoryId) {
        this.seriesNameResourceEntryName = seriesNameResourceEntryName;
        this.introResourceEntryName = introResourceEntryName;
        this.level = level;
        this.categoryId = categoryId;
        this.speedAnswerAvailable = true;
    }

    /** The string resource id of the series name: the answer. */
    public int seriesNameResId(ResourceResolver resolver) {
        return resolver.getResourceId(this.seriesNameResourceEntryName, 3);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a Song.
        if (o == null || Song.class != o.getClass()) return false;

		Song song = (Song) o;
		// Two null ids compare equal, and a null id never equals a non-null one.
		return id != null ? id.equals(song.id) : song.id == null;
	}

	@Override
	public int hashCode() {
		// Matches equals: a null id hashes to 0.
		return id != null ? id.hashCode() : 0;
	}

	@Override
    public String toString() {
        // Prints level through Levels.nameOf instead of the raw number.
        return "Song{" +
                "id=" + id +
                ", seriesNameResourceEntryName=" + seriesNameResourceEntryName +
                ", introResourceEntryName=" + introResourceEntryName +
                ", solved=" + solved +
                ", solvedPerfectly=" + solvedPerfectly +
                ", speedAnswerUsed=" + speedAnswerUsed +
                ", speedAnswerSolved=" + speedAnswerSolved +
                ", speedAnswerAvailable=" + speedAnswerAvailable +
                ", availablePatch=" + availablePatch +
                ", level=" + Levels.nameOf(level) +
                ", categoryId=" + categoryId +
                '}';
    }

    /**
     * Copies every field as given, including a null availablePatch, with no checks.
     */
    public Song(Long id, String seriesNameResourceEntryName, String introResourceEntryName,
            boolean solved, boolean solvedPerfectly, boolean speedAnswerUsed, boolean speedAnswerSolved,
            boolean speedAnswerAvailable, Patch availablePatch, int level, long categoryId) {
        this.id = id;
        this.seriesNameResourceEntryName = seriesNameResourceEntryName;
        this.introResourceEntryName = introResourceEntryName;
        this.solved = solved;
        this.solvedPerfectly = solvedPerfectly;
        this.speedAnswerUsed = speedAnswerUsed;
        this.speedAnswerSolved = speedAnswerSolved;
        this.speedAnswerAvailable = speedAnswerAvailable;
        this.availablePatch = availablePatch;
        this.level = level;
        this.categoryId = categoryId;
    }

    public Song() {
    }

    public static class SongTag {
    }

    public static class SongMarker {
    }
}

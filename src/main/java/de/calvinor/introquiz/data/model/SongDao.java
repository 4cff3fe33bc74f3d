/*
 * Maps Song entities to and from rows of the SONG table for greenDAO. Both bindValues methods
 * write eleven fields to parameters 1 to 11, and readEntity rebuilds them from columns offset to
 * offset+10 in the same order. The five booleans are stored as integers and the patch as its name.
 * The level is stored as a name from Levels, with 0 kept as NULL. The category id is a plain long
 * and is always written.
 */
package de.calvinor.introquiz.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;
import db.Patch;
import level.Levels;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

/**
 * DAO for table "SONG".
*/
public class SongDao extends AbstractDao {

    public static final String TABLENAME = "SONG";

    /**
     * Properties of entity Song.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SeriesNameResourceEntryName = new Property(1, String.class, "seriesNameResourceEntryName", false, "SERIES_NAME_RESOURCE_ENTRY_NAME");
        public final static Property IntroResourceEntryName = new Property(2, String.class, "introResourceEntryName", false, "INTRO_RESOURCE_ENTRY_NAME");
        public final static Property Solved = new Property(3, boolean.class, "solved", false, "SOLVED");
        public final static Property SolvedPerfectly = new Property(4, boolean.class, "solvedPerfectly", false, "SOLVED_PERFECTLY");
        public final static Property SpeedAnswerUsed = new Property(5, boolean.class, "speedAnswerUsed", false, "SPEED_ANSWER_USED");
        public final static Property SpeedAnswerSolved = new Property(6, boolean.class, "speedAnswerSolved", false, "SPEED_ANSWER_SOLVED");
        public final static Property SpeedAnswerAvailable = new Property(7, boolean.class, "speedAnswerAvailable", false, "SPEED_ANSWER_AVAILABLE");
        public final static Property AvailablePatch = new Property(8, String.class, "availablePatch", false, "AVAILABLE_PATCH");
        public final static Property Level = new Property(9, String.class, "level", false, "LEVEL");
        public final static Property CategoryId = new Property(10, long.class, "categoryId", false, "CATEGORY_ID");
    }

    public final Song.SongMarker enumConverter = new Song.SongMarker();
    public final Song.SongTag intConverter = new Song.SongTag();

    public Query<Song> categorySongsQuery;

    public SongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        Song entity = (Song) o;
        // Clearing matters because the id, the two names, the patch and the level are bound only
        // when present; a value left out must end up NULL, not carry over from the previous row.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String seriesNameResourceEntryName = entity.seriesNameResourceEntryName;
        if (seriesNameResourceEntryName != null) {
            stmt.bindString(2, seriesNameResourceEntryName);
        }
 
        String introResourceEntryName = entity.introResourceEntryName;
        if (introResourceEntryName != null) {
            stmt.bindString(3, introResourceEntryName);
        }
        // Booleans are stored as 1 or 0; readEntity reads any non-zero value as true.
        stmt.bindLong(4, ((entity.solved ? 1L: 0L)));
        // A song solved but not perfectly binds 1 at parameter 4 and 0 here, which readEntity
        // turns back into true and false.
        stmt.bindLong(5, ((entity.solvedPerfectly ? 1L: 0L)));
        stmt.bindLong(6, ((entity.speedAnswerUsed ? 1L: 0L)));
        stmt.bindLong(7, ((entity.speedAnswerSolved ? 1L: 0L)));
        stmt.bindLong(8, ((entity.speedAnswerAvailable ? 1L: 0L)));
 
        Patch availablePatch = entity.availablePatch;
        if (availablePatch != null) {
            // Stored by name, so reading it back relies on Patch.valueOf accepting the same name.
            stmt.bindString(9, availablePatch.name());
        }
 
        // Level 0 is written as NULL and readEntity reads a NULL back as 0, so 0 round-trips
        // without a name.
        int level = entity.level;
        if (level != 0) {
            // Each non-zero level must have a name that Levels.fromName maps back to the same
            // number.
            stmt.bindString(10, Levels.nameOf(level));
        }
        // categoryId is a primitive, so it is always bound, even when it is 0.
        stmt.bindLong(11, entity.categoryId);
    }

    /**
     * Same binding as the other bindValues, through the other statement type; the two must stay in step.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        Song entity = (Song) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String seriesNameResourceEntryName = entity.seriesNameResourceEntryName;
        if (seriesNameResourceEntryName != null) {
            stmt.bindString(2, seriesNameResourceEntryName);
        }
 
        String introResourceEntryName = entity.introResourceEntryName;
        if (introResourceEntryName != null) {
            stmt.bindString(3, introResourceEntryName);
        }
        stmt.bindLong(4, ((entity.solved ? 1L: 0L)));
        stmt.bindLong(5, ((entity.solvedPerfectly ? 1L: 0L)));
        stmt.bindLong(6, ((entity.speedAnswerUsed ? 1L: 0L)));
        stmt.bindLong(7, ((entity.speedAnswerSolved ? 1L: 0L)));
        stmt.bindLong(8, ((entity.speedAnswerAvailable ? 1L: 0L)));
 
        Patch availablePatch = entity.availablePatch;
        if (availablePatch != null) {
            stmt.bindString(9, availablePatch.name());
        }
 
        int level = entity.level;
        if (level != 0) {
            stmt.bindString(10, Levels.nameOf(level));
        }
        stmt.bindLong(11, entity.categoryId);
    }

    @Override
    public Object getKey(Object o) {
        Song entity = (Song) o;
        // Null-safe: a null entity gives a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Argument order follows the Properties ordinals; a row with SOLVED 1, AVAILABLE_PATCH
        // NULL and LEVEL NULL gives solved true, availablePatch null and level 0.
        Song entity = new Song( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // seriesNameResourceEntryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // introResourceEntryName
            cursor.getShort(offset + 3) != 0, // solved
            cursor.getShort(offset + 4) != 0, // solvedPerfectly
            cursor.getShort(offset + 5) != 0, // speedAnswerUsed
            cursor.getShort(offset + 6) != 0, // speedAnswerSolved
            cursor.getShort(offset + 7) != 0, // speedAnswerAvailable
            cursor.isNull(offset + 8) ? null : Patch.valueOf(cursor.getString(offset + 8)), // availablePatch
            cursor.isNull(offset + 9) ? 0 : Levels.fromName(cursor.getString(offset + 9)), // level
            cursor.getLong(offset + 10) // categoryId
        );
        return entity;
    }
    
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        ((Song) o).id = rowId;
        // Stores the new row id in the entity and returns it as the key.
        return rowId;
    }
    
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Reads only the id column at this entity's offset, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    


    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        // Reads into a fresh Song and copies every field over, so the caller's object keeps its
        // identity while taking the row's values.
        Song entity = (Song) o, read = (Song) readEntity(cursor, offset);
        entity.id = read.id;
        entity.seriesNameResourceEntryName = read.seriesNameResourceEntryName;
        entity.introResourceEntryName = read.introResourceEntryName;
        entity.solved = read.solved;
        entity.solvedPerfectly = read.solvedPerfectly;
        entity.speedAnswerUsed = read.speedAnswerUsed;
        entity.speedAnswerSolved = read.speedAnswerSolved;
        entity.speedAnswerAvailable = read.speedAnswerAvailable;
        entity.availablePatch = read.availablePatch;
        entity.level = read.level;
        entity.categoryId = read.categoryId;
    }

    @Override
    public boolean hasKey(Object o) {
        // A null id means the song has no row key yet.
        return ((Song) o).id != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}

package de.calvinor.introquiz.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;
import db.Patch;
import level.Levels;

/**
 * DAO for table "SONG".
*/
public class SongDao extends r8.a_2 {

    public static final String TABLENAME = "SONG";

    /**
     * Properties of entity Song.
     */
    public static class Properties {
        public final static r8.c_2 Id = new r8.c_2(0, Long.class, "id", true, "_id");
        public final static r8.c_2 SeriesNameResourceEntryName = new r8.c_2(1, String.class, "seriesNameResourceEntryName", false, "SERIES_NAME_RESOURCE_ENTRY_NAME");
        public final static r8.c_2 IntroResourceEntryName = new r8.c_2(2, String.class, "introResourceEntryName", false, "INTRO_RESOURCE_ENTRY_NAME");
        public final static r8.c_2 Solved = new r8.c_2(3, boolean.class, "solved", false, "SOLVED");
        public final static r8.c_2 SolvedPerfectly = new r8.c_2(4, boolean.class, "solvedPerfectly", false, "SOLVED_PERFECTLY");
        public final static r8.c_2 SpeedAnswerUsed = new r8.c_2(5, boolean.class, "speedAnswerUsed", false, "SPEED_ANSWER_USED");
        public final static r8.c_2 SpeedAnswerSolved = new r8.c_2(6, boolean.class, "speedAnswerSolved", false, "SPEED_ANSWER_SOLVED");
        public final static r8.c_2 SpeedAnswerAvailable = new r8.c_2(7, boolean.class, "speedAnswerAvailable", false, "SPEED_ANSWER_AVAILABLE");
        public final static r8.c_2 AvailablePatch = new r8.c_2(8, String.class, "availablePatch", false, "AVAILABLE_PATCH");
        public final static r8.c_2 Level = new r8.c_2(9, String.class, "level", false, "LEVEL");
        public final static r8.c_2 CategoryId = new r8.c_2(10, long.class, "categoryId", false, "CATEGORY_ID");
    }

    public final Song.SongMarker enumConverter = new Song.SongMarker();
    public final Song.SongTag intConverter = new Song.SongTag();

    public v8.e_2<Song> songQuery;

    public SongDao(u8.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Bind indexes are one-based and follow the property order; null references leave their column
     * NULL.
     */
    @Override
    public void d(SQLiteStatement stmt, Object o) {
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
        // Booleans are stored as 1 or 0; o() reads any non-zero value as true.
        stmt.bindLong(4, ((entity.solved ? 1L: 0L)));
        stmt.bindLong(5, ((entity.solvedPerfectly ? 1L: 0L)));
        stmt.bindLong(6, ((entity.speedAnswerUsed ? 1L: 0L)));
        stmt.bindLong(7, ((entity.speedAnswerSolved ? 1L: 0L)));
        stmt.bindLong(8, ((entity.speedAnswerAvailable ? 1L: 0L)));
 
        Patch availablePatch = entity.availablePatch;
        if (availablePatch != null) {
            stmt.bindString(9, availablePatch.name());
        }
 
        // Level 0 is written as NULL and o() reads a NULL back as 0, so 0 round-trips without a
        // name.
        int level = entity.level;
        if (level != 0) {
            stmt.bindString(10, Levels.nameOf(level));
        }
        // categoryId is a primitive, so it is always bound.
        stmt.bindLong(11, entity.categoryId);
    }

    /**
     * Same binding as d() through the other statement type; the two must stay in step.
     */
    @Override
    public void e(x3.c_2 stmt, Object o) {
        Song entity = (Song) o;
        stmt.c();
 
        Long id = entity.id;
        if (id != null) {
            stmt.a(1, id);
        }
 
        String seriesNameResourceEntryName = entity.seriesNameResourceEntryName;
        if (seriesNameResourceEntryName != null) {
            stmt.b(2, seriesNameResourceEntryName);
        }
 
        String introResourceEntryName = entity.introResourceEntryName;
        if (introResourceEntryName != null) {
            stmt.b(3, introResourceEntryName);
        }
        stmt.a(4, ((entity.solved ? 1L: 0L)));
        stmt.a(5, ((entity.solvedPerfectly ? 1L: 0L)));
        stmt.a(6, ((entity.speedAnswerUsed ? 1L: 0L)));
        stmt.a(7, ((entity.speedAnswerSolved ? 1L: 0L)));
        stmt.a(8, ((entity.speedAnswerAvailable ? 1L: 0L)));
 
        Patch availablePatch = entity.availablePatch;
        if (availablePatch != null) {
            stmt.b(9, availablePatch.name());
        }
 
        int level = entity.level;
        if (level != 0) {
            stmt.b(10, Levels.nameOf(level));
        }
        stmt.a(11, entity.categoryId);
    }

    @Override
    public Object g(Object o) {
        Song entity = (Song) o;
        return entity != null ? entity.id : null;
    }

    /**
     * Columns are read at offset plus the property ordinal, 0 to 10.
     */
    @Override
    public Object o(Cursor cursor, int offset) {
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
    
    /**
     * Stores the row id from an insert in the entity and returns it as the key.
     */
    @Override
    public Object t(Object o, long rowId) {
        ((Song) o).id = rowId;
        return rowId;
    }
    
    @Override
    public Object p(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}

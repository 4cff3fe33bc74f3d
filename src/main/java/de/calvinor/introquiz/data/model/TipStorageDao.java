/*
 * Maps Progress entities to and from the TIP_STORAGE table for greenDAO. Each row holds a nullable
 * id, a nullable song id and a set of integers stored as one string. Writing goes through
 * intSetConverter in both bindValues methods. readEntity parses that string back into an ArraySet,
 * so a NULL column and a stored string stay different cases.
 */
package de.calvinor.introquiz.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.collection.ArraySet;

import java.util.Set;

import db.DaoSession;
import text.TextChecks;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIP_STORAGE".
*/
public class TipStorageDao extends AbstractDao {

    public static final String TABLENAME = "TIP_STORAGE";

    /**
     * Properties of entity Progress.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SongId = new Property(1, Long.class, "songId", false, "SONG_ID");
        public final static Property SolvedLetters = new Property(2, String.class, "solvedLetters", false, "SOLVED_LETTERS");
    }

    /**
     * Turns solvedLetters into the single string bound at parameter 3.
     */
    public final Progress.IntegerSetConverter intSetConverter = new Progress.IntegerSetConverter();

    public TipStorageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        Progress entity = (Progress) o;
        // Every field here is optional, so clearing first keeps a field that is null now from
        // keeping a previous row's value.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long songId = entity.songId;
        if (songId != null) {
            // A null songId leaves parameter 2 NULL, which readEntity reads back as null.
            stmt.bindLong(2, songId);
        }
 
        Set<Integer> solvedLetters = entity.solvedLetters;
        if (solvedLetters != null) {
            // readEntity splits this value on ':', so the converter must use the same separator.
            stmt.bindString(3, intSetConverter.join(solvedLetters));
        }
    }

    /**
     * Same binding as the other bindValues, through the other statement type; the two must stay in step.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        Progress entity = (Progress) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long songId = entity.songId;
        if (songId != null) {
            stmt.bindLong(2, songId);
        }
 
        Set<Integer> solvedLetters = entity.solvedLetters;
        if (solvedLetters != null) {
            stmt.bindString(3, intSetConverter.join(solvedLetters));
        }
    }

    @Override
    public Object getKey(Object o) {
        Progress entity = (Progress) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // letter indexes are stored separated by ':'
        ArraySet<Integer> solvedLetters = null;
        // A NULL column gives a null set; "0:3:5" gives {0, 3, 5}, and because it is a set, "2:2"
        // collapses to {2}.
        if (!cursor.isNull(offset + 2)) {
            solvedLetters = new ArraySet<>(0);
            for (String part : cursor.getString(offset + 2).split(":")) {
                if (!TextChecks.isEmpty(part)) {
                    // Parsed with Integer.parseInt, so each stored part has to fit in an int.
                    solvedLetters.add(Integer.parseInt(part));
                }
            }
        }
        // Argument order follows the Properties ordinals: id, songId, then the parsed set.
        Progress entity = new Progress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // songId
            solvedLetters // solvedLetters
        );
        return entity;
    }
    
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        ((Progress) o).id = rowId;
        // Stores the new row id in the entity and returns it as the key.
        return rowId;
    }
    
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Reads only the id column at this entity's offset, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public boolean hasKey(Object o) {
        return ((Progress) o).id != null;
    }

    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        // Reads into a fresh Progress and copies the three fields over; the set is handed over,
        // not copied.
        Progress entity = (Progress) o, read = (Progress) readEntity(cursor, offset);
        entity.id = read.id;
        entity.songId = read.songId;
        entity.solvedLetters = read.solvedLetters;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}

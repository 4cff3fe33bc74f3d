/*
 * Maps Category entities to and from rows of the CATEGORY table for greenDAO. The two bindValues
 * methods write the fields into statement parameters 1 to 5. readEntity rebuilds an entity from
 * cursor columns offset to offset+4, and the key methods read and set the id that identifies a
 * row. The song id list and the patch set are each stored as one string: the converters write it
 * and readEntity parses it back.
 */
package de.calvinor.introquiz.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import db.DaoSession;
import db.Patch;
import text.TextChecks;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends AbstractDao {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.
     */
    public static class Properties {
        /**
         * Each property's ordinal is its cursor column offset in readEntity and, plus one, its bind
         * index in both bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NameResourceEntryName = new Property(1, String.class, "nameResourceEntryName", false, "NAME_RESOURCE_ENTRY_NAME");
        public final static Property BackgroundResourceEntryName = new Property(2, String.class, "backgroundResourceEntryName", false, "BACKGROUND_RESOURCE_ENTRY_NAME");
        public final static Property SongIdsInProgress = new Property(3, String.class, "songIdsInProgress", false, "SONG_IDS_IN_PROGRESS");
        public final static Property SongPatches = new Property(4, String.class, "songPatches", false, "SONG_PATCHES");
    }

    /**
     * Turns songIdsInProgress into the single string bound at parameter 4.
     */
    public final Category.IdListConverter idListConverter = new Category.IdListConverter();
    /**
     * Turns songPatches into the single string bound at parameter 5.
     */
    public final Category.PatchSetConverter patchSetConverter = new Category.PatchSetConverter();

    /**
     * Kept so attachEntity can link each entity it handles back to this session.
     */
    public DaoSession daoSession;

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        Category entity = (Category) o;
        // Statements are reused, so earlier bindings are cleared first; any field left unbound
        // below, such as a null id or a null list, is then written as NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nameResourceEntryName = entity.nameResourceEntryName;
        if (nameResourceEntryName != null) {
            stmt.bindString(2, nameResourceEntryName);
        }
 
        String backgroundResourceEntryName = entity.backgroundResourceEntryName;
        if (backgroundResourceEntryName != null) {
            stmt.bindString(3, backgroundResourceEntryName);
        }
 
        List<Long> songIdsInProgress = entity.songIdsInProgress;
        if (songIdsInProgress != null) {
            // Writes the list through the converter; readEntity reads it back by splitting on ':', so
            // both sides must use the same separator.
            stmt.bindString(4, idListConverter.join(songIdsInProgress));
        }
 
        Set<Patch> songPatches = entity.songPatches;
        if (songPatches != null) {
            // Like the id list, this string is read back in readEntity by splitting on ':' and
            // passing each part to Patch.valueOf.
            stmt.bindString(5, patchSetConverter.join(songPatches));
        }
    }

    /**
     * Same binding as the other bindValues, through the other statement type; the two must stay in step.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        Category entity = (Category) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nameResourceEntryName = entity.nameResourceEntryName;
        if (nameResourceEntryName != null) {
            stmt.bindString(2, nameResourceEntryName);
        }
 
        String backgroundResourceEntryName = entity.backgroundResourceEntryName;
        if (backgroundResourceEntryName != null) {
            stmt.bindString(3, backgroundResourceEntryName);
        }
 
        List<Long> songIdsInProgress = entity.songIdsInProgress;
        if (songIdsInProgress != null) {
            stmt.bindString(4, idListConverter.join(songIdsInProgress));
        }
 
        Set<Patch> songPatches = entity.songPatches;
        if (songPatches != null) {
            stmt.bindString(5, patchSetConverter.join(songPatches));
        }
    }

    @Override
    public void attachEntity(Object o) {
        Category entity = (Category) o;
        DaoSession daoSession = this.daoSession;
        entity.daoSession = daoSession;
        // With no session, both links on the entity are set to null.
        entity.myDao = daoSession != null ? daoSession.categoryDao : null;
    }

    @Override
    public Object getKey(Object o) {
        Category entity = (Category) o;
        // Null-safe: a null entity gives a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // song ids are stored separated by ':'
        List<Long> songIdsInProgress = null;
        // A NULL column gives a null list, while a stored string whose parts are all skipped gives
        // an empty list, so null and empty come back as different values.
        if (!cursor.isNull(offset + 3)) {
            songIdsInProgress = new ArrayList<>();
            // For example "12:15" gives [12, 15]; parts that TextChecks.isEmpty flags are skipped
            // instead of parsed.
            for (String part : cursor.getString(offset + 3).split(":")) {
                if (!TextChecks.isEmpty(part)) {
                    songIdsInProgress.add(Long.parseLong(part));
                }
            }
        }
        // patch names are stored separated by ':'
        ArraySet<Patch> songPatches = null;
        if (!cursor.isNull(offset + 4)) {
            songPatches = new ArraySet<>(0);
            for (String part : cursor.getString(offset + 4).split(":")) {
                if (!TextChecks.isEmpty(part)) {
                    // Each part must be a name that Patch.valueOf accepts, which holds for names
                    // written by patchSetConverter.
                    songPatches.add(Patch.valueOf(part));
                }
            }
        }
        // Argument order must follow the column order set by the Properties ordinals.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nameResourceEntryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // backgroundResourceEntryName
            songIdsInProgress, // songIdsInProgress
            songPatches // songPatches
        );
        return entity;
    }
    
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        ((Category) o).id = rowId;
        return rowId;
    }
    
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Reads only the id column at this entity's offset and gives null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    


    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        // Reads into a fresh entity and copies its fields over, so the caller's object keeps its
        // identity but takes the row's values; the list and the set are handed over, not copied.
        Category entity = (Category) o, read = (Category) readEntity(cursor, offset);
        entity.id = read.id;
        entity.nameResourceEntryName = read.nameResourceEntryName;
        entity.backgroundResourceEntryName = read.backgroundResourceEntryName;
        entity.songIdsInProgress = read.songIdsInProgress;
        entity.songPatches = read.songPatches;
    }

    @Override
    public boolean hasKey(Object o) {
        // A null id means the entity has no row key yet.
        return ((Category) o).id != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps TipWallet entities to and from the USER table for greenDAO: a nullable id plus eight int
 * counters. Both bindValues methods write parameters 1 to 9. readEntity reads columns offset to
 * offset+8 in the same order. A change to one field has to be made in the Properties ordinals,
 * both bindValues methods and both readEntity methods together.
 */
package de.calvinor.introquiz.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;
import db.TipWallet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity TipWallet.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrentNotes = new Property(1, int.class, "currentNotes", false, "CURRENT_NOTES");
        public final static Property TotalNotes = new Property(2, int.class, "totalNotes", false, "TOTAL_NOTES");
        public final static Property NotesByAds = new Property(3, int.class, "notesByAds", false, "NOTES_BY_ADS");
        public final static Property NotesBought = new Property(4, int.class, "notesBought", false, "NOTES_BOUGHT");
        public final static Property NotesBySpeedAnswer = new Property(5, int.class, "notesBySpeedAnswer", false, "NOTES_BY_SPEED_ANSWER");
        public final static Property LetterTipUsages = new Property(6, int.class, "letterTipUsages", false, "LETTER_TIP_USAGES");
        public final static Property WordTipUsages = new Property(7, int.class, "wordTipUsages", false, "WORD_TIP_USAGES");
        public final static Property SolveTipUsages = new Property(8, int.class, "solveTipUsages", false, "SOLVE_TIP_USAGES");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        TipWallet entity = (TipWallet) o;
        // Only the id can be missing, and clearing keeps a null id from taking a previous row's
        // value.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int counters are widened to long for binding and always written, so a zero counter
        // is stored as 0, never as NULL.
        stmt.bindLong(2, entity.currentNotes);
        stmt.bindLong(3, entity.totalNotes);
        stmt.bindLong(4, entity.notesByAds);
        stmt.bindLong(5, entity.notesBought);
        stmt.bindLong(6, entity.notesBySpeedAnswer);
        stmt.bindLong(7, entity.letterTipUsages);
        stmt.bindLong(8, entity.wordTipUsages);
        stmt.bindLong(9, entity.solveTipUsages);
    }

    /**
     * Same binding as the other bindValues, through the other statement type; the two must stay in step.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        TipWallet entity = (TipWallet) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same order as the first bindValues: parameter n holds the field whose Properties ordinal
        // is n minus one.
        stmt.bindLong(2, entity.currentNotes);
        stmt.bindLong(3, entity.totalNotes);
        stmt.bindLong(4, entity.notesByAds);
        stmt.bindLong(5, entity.notesBought);
        stmt.bindLong(6, entity.notesBySpeedAnswer);
        stmt.bindLong(7, entity.letterTipUsages);
        stmt.bindLong(8, entity.wordTipUsages);
        stmt.bindLong(9, entity.solveTipUsages);
    }

    @Override
    public Object getKey(Object o) {
        TipWallet entity = (TipWallet) o;
        // Null-safe: a null entity gives a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // getInt narrows each stored value back to int, which is exact for values written from
        // ints: currentNotes 25 is bound as 25L and read back as 25.
        TipWallet entity = new TipWallet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // currentNotes
            cursor.getInt(offset + 2), // totalNotes
            cursor.getInt(offset + 3), // notesByAds
            cursor.getInt(offset + 4), // notesBought
            cursor.getInt(offset + 5), // notesBySpeedAnswer
            cursor.getInt(offset + 6), // letterTipUsages
            cursor.getInt(offset + 7), // wordTipUsages
            cursor.getInt(offset + 8) // solveTipUsages
        );
        return entity;
    }
    
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        ((TipWallet) o).id = rowId;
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
        // Reads into a fresh TipWallet and copies all nine fields, so the caller's object keeps
        // its identity while taking the row's values.
        TipWallet entity = (TipWallet) o, read = (TipWallet) readEntity(cursor, offset);
        entity.id = read.id;
        entity.currentNotes = read.currentNotes;
        entity.totalNotes = read.totalNotes;
        entity.notesByAds = read.notesByAds;
        entity.notesBought = read.notesBought;
        entity.notesBySpeedAnswer = read.notesBySpeedAnswer;
        entity.letterTipUsages = read.letterTipUsages;
        entity.wordTipUsages = read.wordTipUsages;
        entity.solveTipUsages = read.solveTipUsages;
    }

    @Override
    public boolean hasKey(Object o) {
        // A null id means the wallet has no row key yet.
        return ((TipWallet) o).id != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}

package de.calvinor.introquiz.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;
import db.TipWallet;

/**
 * DAO for table "USER".
*/
public class UserDao extends r8.a_2 {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity TipWallet.
     */
    public static class Properties {
        public final static r8.c_2 Id = new r8.c_2(0, Long.class, "id", true, "_id");
        public final static r8.c_2 CurrentNotes = new r8.c_2(1, int.class, "currentNotes", false, "CURRENT_NOTES");
        public final static r8.c_2 TotalNotes = new r8.c_2(2, int.class, "totalNotes", false, "TOTAL_NOTES");
        public final static r8.c_2 NotesByAds = new r8.c_2(3, int.class, "notesByAds", false, "NOTES_BY_ADS");
        public final static r8.c_2 NotesBought = new r8.c_2(4, int.class, "notesBought", false, "NOTES_BOUGHT");
        public final static r8.c_2 NotesBySpeedAnswer = new r8.c_2(5, int.class, "notesBySpeedAnswer", false, "NOTES_BY_SPEED_ANSWER");
        public final static r8.c_2 LetterTipUsages = new r8.c_2(6, int.class, "letterTipUsages", false, "LETTER_TIP_USAGES");
        public final static r8.c_2 WordTipUsages = new r8.c_2(7, int.class, "wordTipUsages", false, "WORD_TIP_USAGES");
        public final static r8.c_2 SolveTipUsages = new r8.c_2(8, int.class, "solveTipUsages", false, "SOLVE_TIP_USAGES");
    }

    public UserDao(u8.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Every counter is a primitive int and is always bound; only the id may stay NULL.
     */
    @Override
    public void d(SQLiteStatement stmt, Object o) {
        TipWallet entity = (TipWallet) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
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
     * Same binding as d() through the other statement type; the two must stay in step.
     */
    @Override
    public void e(x3.c_2 stmt, Object o) {
        TipWallet entity = (TipWallet) o;
        stmt.c();
 
        Long id = entity.id;
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.currentNotes);
        stmt.a(3, entity.totalNotes);
        stmt.a(4, entity.notesByAds);
        stmt.a(5, entity.notesBought);
        stmt.a(6, entity.notesBySpeedAnswer);
        stmt.a(7, entity.letterTipUsages);
        stmt.a(8, entity.wordTipUsages);
        stmt.a(9, entity.solveTipUsages);
    }

    @Override
    public Object g(Object o) {
        TipWallet entity = (TipWallet) o;
        return entity != null ? entity.id : null;
    }

    /**
     * Columns are read at offset plus the property ordinal; getInt on a NULL counter gives 0.
     */
    @Override
    public Object o(Cursor cursor, int offset) {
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
    
    /**
     * Stores the row id from an insert in the entity and returns it as the key.
     */
    @Override
    public Object t(Object o, long rowId) {
        ((TipWallet) o).id = rowId;
        return rowId;
    }
    
    /**
     * Reads only the key column; a NULL id gives a null key.
     */
    @Override
    public Object p(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}

/*
 * Opens the database through greenDAO at schema version 1. On first creation it builds one CREATE
 * TABLE statement per DAO from the property metadata that DaoConfig reads from the DAO class.
 * Primary keys become autoincrement integers, String columns TEXT and all others INTEGER. Columns
 * of primitive Java type get NOT NULL, while boxed ones stay nullable.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.internal.DaoConfig;

import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.SongDao;
import de.calvinor.introquiz.data.model.TipStorageDao;
import de.calvinor.introquiz.data.model.UserDao;

/**
 * Opens the database; on the first open it creates the four tables from the DAOs' properties.
 */
public class DaoOpenHelper extends DatabaseOpenHelper {

    public static final int SCHEMA_VERSION = 1;

    public DaoOpenHelper(Context context, String name) {
        super(context, name, SCHEMA_VERSION);
    }

    /** Public, as the database holder wraps the opened database itself. */
    @Override
    public Database wrap(SQLiteDatabase sqLiteDatabase) {
        return super.wrap(sqLiteDatabase);
    }

    @Override
    public void onCreate(Database db) {
        for (Class daoClass : new Class[] {CategoryDao.class, SongDao.class, TipStorageDao.class, UserDao.class}) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // For a table T with a Long key ID and a String NAME, this yields: CREATE TABLE "T"
            // ("ID" INTEGER PRIMARY KEY AUTOINCREMENT,"NAME" TEXT);
            StringBuilder sql = new StringBuilder("CREATE TABLE \"").append(config.tablename).append("\" (");
            for (Property property : config.properties) {
                // A comma goes before every column except the one with ordinal 0, so the
                // properties must start at ordinal 0.
                sql.append(property.ordinal == 0 ? "\"" : ",\"").append(property.columnName).append("\" ");
                if (property.primaryKey) {
                    sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                } else {
                    sql.append(property.type == String.class ? "TEXT" : "INTEGER");
                    sql.append(property.type.isPrimitive() ? " NOT NULL" : "");
                }
            }
            db.execSQL(sql.append(");").toString());
        }
    }
}

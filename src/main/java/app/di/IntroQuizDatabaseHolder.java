/*
 * Opens the quiz database file through DaoOpenHelper at construction and builds a greenDAO session
 * with configurations for the four DAO classes. The context and session are kept as public fields
 * for the component to read.
 */
package app.di;

import android.content.Context;

import database.DaoOpenHelper;
import db.DaoSession;

import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.SongDao;
import de.calvinor.introquiz.data.model.TipStorageDao;
import de.calvinor.introquiz.data.model.UserDao;

import java.util.HashMap;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntroQuizDatabaseHolder {

    public final Context context;
    public final DaoSession daoSession;

    public IntroQuizDatabaseHolder(Context context) {
        this.context = context;
        DaoOpenHelper openHelper = new DaoOpenHelper(context, "introQuizDatabase.db");
        Database db = openHelper.wrap(openHelper.getWritableDatabase());
        // Each DaoConfig is tied to the same opened database, so all four DAOs work through one
        // connection.
        final HashMap daoConfigs = new HashMap<>();
        daoConfigs.put(CategoryDao.class, new DaoConfig(db, (Class) CategoryDao.class));
        daoConfigs.put(SongDao.class, new DaoConfig(db, (Class) SongDao.class));
        daoConfigs.put(TipStorageDao.class, new DaoConfig(db, (Class) TipStorageDao.class));
        daoConfigs.put(UserDao.class, new DaoConfig(db, (Class) UserDao.class));
        // The session identity scope means an entity loaded twice within this session comes back
        // as the same object.
        this.daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigs);
    }

}

/*
 * Builds the four DAOs over one database. Each gets its own copy of the shared DaoConfig, with an
 * identity scope of the requested type. Each DAO is registered under the entity class it serves,
 * so the base session's generic entity calls find the right DAO. TipStorageDao serves Progress and
 * UserDao serves TipWallet.
 */
package db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.Progress;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.SongDao;
import de.calvinor.introquiz.data.model.TipStorageDao;
import de.calvinor.introquiz.data.model.UserDao;

/**
 * The app's one session over the four DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    public final CategoryDao categoryDao;
    public final SongDao songDao;
    public final TipStorageDao tipStorageDao;
    public final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<?>, DaoConfig> daoConfigs) {
        super(db);
        categoryDao = new CategoryDao(config(daoConfigs, CategoryDao.class, type), this);
        songDao = new SongDao(config(daoConfigs, SongDao.class, type), this);
        tipStorageDao = new TipStorageDao(config(daoConfigs, TipStorageDao.class, type), this);
        userDao = new UserDao(config(daoConfigs, UserDao.class, type), this);
        registerDao(Category.class, categoryDao);
        registerDao(Song.class, songDao);
        registerDao(Progress.class, tipStorageDao);
        registerDao(TipWallet.class, userDao);
    }

    private static DaoConfig config(Map<Class<?>, DaoConfig> daoConfigs, Class<?> daoClass, IdentityScopeType type) {
        // The clone keeps identity scopes apart between sessions. The map must hold a config for
        // every DAO class, or get returns null and the clone throws.
        DaoConfig config = daoConfigs.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }
}

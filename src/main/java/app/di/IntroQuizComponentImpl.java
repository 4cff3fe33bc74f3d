/*
 * Implements the component by reading from one IntroQuizDatabaseHolder, which supplies the context
 * and the DAO session. The constructor runs initialize, which wraps the settings and tracker
 * factories in DoubleCheck so each value is built once and then reused. The other getters read
 * holder fields directly or build new objects on each call. Getters that read the holder fail fast
 * with a NullPointerException when the value they need is null.
 */
package app.di;

import android.content.Context;

import settings.SettingsProvider;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.DoubleCheck;

import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.SongDao;
import de.calvinor.introquiz.data.model.TipStorageDao;
import de.calvinor.introquiz.data.model.UserDao;

import java.util.Objects;

import javax.inject.Provider;

import timber.log.Timber;

import provider.SwitchingProvider;

import repository.Repository;

import settings.Settings;

/**
 * Hands out values from the database holder. Settings and the Tracker are cached, while the Repository
 * is new on each call.
 */
public final class IntroQuizComponentImpl implements IntroQuizComponent {

    /**
     * Source of the context and DAO session; every getter but tree reads from it or from providers
     * built over it.
     */
    public final IntroQuizDatabaseHolder databaseHolder;
    /**
     * Set only in initialize, so both providers stay null until the constructor has run it.
     */
    public Provider<Settings> settingsProvider;
    public Provider<Tracker> trackerProvider;

    IntroQuizComponentImpl(IntroQuizDatabaseHolder databaseHolder) {
        this.databaseHolder = databaseHolder;
        initialize();
    }

    /** The application builds the component so; the builder is not needed. */
    public IntroQuizComponentImpl(IntroQuizDatabaseHolder databaseHolder, Object builder) {
        this(databaseHolder);
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // both providers are cached so each value is created once
        Provider settingsFactory = new SettingsProvider(this.databaseHolder);
        // DoubleCheck makes the first get create the Settings under a lock, and every later get
        // returns that same instance.
        this.settingsProvider = DoubleCheck.provider(settingsFactory);

        Provider trackerFactory = new SwitchingProvider(this.databaseHolder, 10);
        this.trackerProvider = DoubleCheck.provider(trackerFactory);
    }

    @Override
    public Repository getRepository() {
        // Each call creates a new Repository, but all of them share the one cached Tracker.
        Tracker tracker = trackerProvider.get();
        Context context = databaseHolder.context;
        // Fails here rather than handing a null context to the Repository constructor.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return new Repository(tracker, context);
    }

    @Override
    public Tracker getTracker() {
        return trackerProvider.get();
    }

    @Override
    public Settings getSettings() {
        return settingsProvider.get();
    }

    @Override
    public Context getContext() {
        Context context = databaseHolder.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public UserDao getUserDao() {
        // Reads the DAO already built by the holder's session, so every caller gets the same DAO
        // object.
        UserDao userDao = databaseHolder.daoSession.userDao;
        Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
        return userDao;
    }

    @Override
    public SongDao getSongDao() {
        SongDao songDao = databaseHolder.daoSession.songDao;
        Objects.requireNonNull(songDao, "Cannot return null from a non-@Nullable @Provides method");
        return songDao;
    }

    @Override
    public TipStorageDao getTipStorageDao() {
        TipStorageDao tipStorageDao = databaseHolder.daoSession.tipStorageDao;
        Objects.requireNonNull(tipStorageDao, "Cannot return null from a non-@Nullable @Provides method");
        return tipStorageDao;
    }

    @Override
    public CategoryDao getCategoryDao() {
        CategoryDao categoryDao = databaseHolder.daoSession.categoryDao;
        Objects.requireNonNull(categoryDao, "Cannot return null from a non-@Nullable @Provides method");
        return categoryDao;
    }

    @Override
    public Timber.DebugTree tree() {
        // Unlike settings and tracker, a fresh tree is created on every call.
        return new Timber.DebugTree();
    }
}

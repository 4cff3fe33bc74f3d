/*
 * get() switches on the id fixed at construction and creates a new instance on every call, with no
 * caching. An id without a case throws AssertionError carrying the id. get() never reads the
 * database holder.
 */
package provider;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

import app.di.IntroQuizDatabaseHolder;

/**
 * Builds the value that its id selects: 10 is the app's analytics tracker.
 */
public final class SwitchingProvider<T> implements Provider<T> {

    public final IntroQuizDatabaseHolder databaseHolder;
    public final int id;

    public SwitchingProvider(IntroQuizDatabaseHolder databaseHolder, int id) {
        this.databaseHolder = databaseHolder;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (id) {
            case 10:
                return (T) new Tracker();
            default:
                throw new AssertionError(id);
        }
    }
}

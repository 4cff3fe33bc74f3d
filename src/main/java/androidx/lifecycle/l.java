package androidx.lifecycle;

import javax.inject.Provider;

import app.di.IntroQuizDatabaseHolder;
import settings.Settings;

/**
 * The component's provider of the Settings.
 */
public final class l implements Provider<Settings> {

    public final IntroQuizDatabaseHolder databaseHolder;

    public l(IntroQuizDatabaseHolder databaseHolder) {
        this.databaseHolder = databaseHolder;
    }

    @Override
    public Settings get() {
        return new Settings();
    }
}

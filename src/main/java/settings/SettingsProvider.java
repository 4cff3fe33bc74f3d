/*
 * Supplies Settings through the Provider interface and keeps the database holder it is constructed
 * with.
 */
package settings;

import javax.inject.Provider;

import app.di.IntroQuizDatabaseHolder;

/**
 * The component's provider of the Settings.
 */
public final class SettingsProvider implements Provider<Settings> {

    public final IntroQuizDatabaseHolder databaseHolder;

    public SettingsProvider(IntroQuizDatabaseHolder databaseHolder) {
        this.databaseHolder = databaseHolder;
    }

    @Override
    public Settings get() {
        // Each call builds a new instance.
        return new Settings();
    }
}

/*
 * Declares the accessors that hand out the app's shared objects: repository, analytics tracker,
 * settings, context, the four DAOs for the data model, and a Timber debug tree.
 */
package app.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.SongDao;
import de.calvinor.introquiz.data.model.TipStorageDao;
import de.calvinor.introquiz.data.model.UserDao;

import timber.log.Timber;

import repository.Repository;

import settings.Settings;

public interface IntroQuizComponent {

    Repository getRepository();

    Tracker getTracker();

    Settings getSettings();

    Context getContext();

    UserDao getUserDao();

    SongDao getSongDao();

    TipStorageDao getTipStorageDao();

    CategoryDao getCategoryDao();

    Timber.DebugTree tree();
}

/*
 * Runs at app start: it creates the shared persistence holders, records when the package was last
 * updated, builds the dependency component over the database, installs its debug log tree and
 * starts the mobile ads SDK.
 */
package de.calvinor.introquiz;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.MobileAds;

import app.di.IntroQuizComponent;
import app.di.IntroQuizComponentImpl;
import app.di.IntroQuizDatabaseHolder;
import timber.log.Timber;
import app.persist.PersistHolder;
import app.persist.PersistedMap;
import app.persist.PersistedSet;

import java.util.ArrayList;


public class IntroQuizApplication extends Application {

    public IntroQuizComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both constructors start their preference loads in the background, so startup does not
        // wait on disk here.
        PersistHolder.tagLastSeenMap = new PersistedMap(this, "TagLastSeenMap");
        PersistHolder.toDoSet = new PersistedSet(this, "ToDoSet");
        // An existing list is kept, so names gathered earlier in the same process survive.
        if (PersistHolder.seenNames == null) PersistHolder.seenNames = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, lastUpdateTime keeps its -1 marker for unknown.
            PersistHolder.lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        IntroQuizDatabaseHolder dbHolder  = new IntroQuizDatabaseHolder(getApplicationContext());
        // The component field is assigned first, and tree() is then called on the new component.
        Timber.DebugTree tree = (component = new IntroQuizComponentImpl(dbHolder, null)).tree();
        // plant the tree into the logger's forest
        Timber.plant(tree);
        MobileAds.initialize(this);
    }

}

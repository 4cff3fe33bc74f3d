package de.calvinor.introquiz;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.MobileAds;

import app.di.IntroQuizComponent;
import app.di.IntroQuizComponentImpl;
import app.di.IntroQuizDatabaseHolder;
import logging.LoggingTree;
import app.persist.PersistHolder;
import app.persist.PersistedMap;
import app.persist.PersistedSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IntroQuizApplication extends Application {

    public IntroQuizComponent loggingTree;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before anything else in the app so the background loads start early.
        PersistHolder.tagLastSeenMap = new PersistedMap(this, "TagLastSeenMap");
        PersistHolder.toDoSet = new PersistedSet(this, "ToDoSet");
        // Kept if already set, so earlier contents survive a second onCreate.
        if (PersistHolder.seenNames == null) PersistHolder.seenNames = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // Stays -1 if the package lookup fails.
            PersistHolder.lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        IntroQuizDatabaseHolder dbHolder  = new IntroQuizDatabaseHolder(getApplicationContext());
        LoggingTree tree = (loggingTree = new IntroQuizComponentImpl(dbHolder, null)).tree();
        // plant the tree into the logger's forest
        Objects.requireNonNull(tree, "tree == null");
        // Planting the tree into itself would make it log recursively, so it is rejected.
        if (tree == w8.a_2.c) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List<w8.a_2.b_2> forest = w8.a_2.a;
        // The array copy is rebuilt under the same lock so readers of it always see a full forest.
        synchronized (forest) {
            forest.add(tree);
            w8.a_2.b = forest.toArray(new w8.a_2.b_2[forest.size()]);
        }
        MobileAds.initialize(this);
    }

}

/*
 * Keeps an analytics tracker and a context together as two final fields, both fixed when the
 * object is built.
 */
package repository;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

/**
 * Pairs the app's tracker with its context.
 */
public final class Repository {

    public final Tracker tracker;
    public final Context context;

    public Repository(Tracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }
}

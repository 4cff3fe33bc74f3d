package repository;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

/**
 * Pairs the app's tracker with its context.
 */
public final class Repository {

    public final Tracker scope;
    public final Context context;

    public Repository(Tracker scope, Context context) {
        this.scope = scope;
        this.context = context;
    }
}

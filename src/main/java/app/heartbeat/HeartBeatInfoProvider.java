/*
 * Lazily creates the HeartBeatStorage kept in its static instance field and returns that same
 * object on every later get. Creation is guarded by a lock on the HeartBeatStorage class, so
 * concurrent callers get one storage.
 */
package app.heartbeat;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides access to the HeartBeatStorage singleton.
 */
public final class HeartBeatInfoProvider implements Provider {

    public final Context context;

    public HeartBeatInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        HeartBeatStorage storage;
        synchronized (HeartBeatStorage.class) {
            if (HeartBeatStorage.instance == null) {
                HeartBeatStorage.instance = new HeartBeatStorage(context);
            }
            storage = HeartBeatStorage.instance;
        }
        return storage;
    }
}

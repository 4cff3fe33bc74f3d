/*
 * Turns two once-per-day heartbeat records into a code. getHeartBeatCode records the given tag and
 * the shared "fire-global" tag at one timestamp through HeartBeatStorage. It then maps which of
 * the two recordings succeeded to a number from 1 to 4.
 */
package app.heartbeat;

import android.content.Context;

import dagger.internal.DoubleCheck;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Computes heartbeat codes from the stored heartbeat state.
 */
public class HeartBeatControllerImpl implements HeartBeatController {

    public Provider<HeartBeatStorage> heartBeatStorage;

    public HeartBeatControllerImpl(Context context, Set<HeartBeatConsumer> heartBeatInfos) {
        // DoubleCheck caches the first storage returned. HeartBeatInfoProvider itself already
        // hands out one static instance.
        Provider storageProvider = DoubleCheck.provider(new HeartBeatInfoProvider(context));
        new ThreadPoolExecutor(
                0,
                1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                HeartBeatThreadFactory.INSTANCE);
        heartBeatStorage = storageProvider;
    }

    @Override
    public int getHeartBeatCode(String heartBeatTag) {
        // One timestamp serves both records, so both are compared against the same day.
        long millis = System.currentTimeMillis();
        boolean availableForSingle = heartBeatStorage.get().tryRecordHeartBeat(heartBeatTag, millis);
        // Both recordings run before any check, so the global tag is recorded even when the single
        // tag was already recorded today.
        boolean availableGlobally = heartBeatStorage.get()
                .tryRecordHeartBeat("fire-global", millis);

        // Example: the first call of the day with an unseen tag returns 4. A new tag later that
        // day returns 2, because the global tag is already recorded. A repeated tag returns 1.
        if(availableForSingle && availableGlobally) {
            return 4;
        } else if (availableGlobally) {
            return 3;
        } else if (availableForSingle) {
            return 2;
        }
        return 1;
    }
}

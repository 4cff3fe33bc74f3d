package app.heartbeat;

import java.util.concurrent.ThreadFactory;

/**
 * Creates the named threads of the heartbeat executor.
 */
public final class HeartBeatThreadFactory implements ThreadFactory {
    /**
     * Stateless, so a single shared instance serves every executor.
     */
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread gets the same name, so executor threads are told apart only by identity.
        return new Thread(runnable, "heartbeat-information-executor");
    }
}

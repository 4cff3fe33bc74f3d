// Stand-in for the Mobile Ads SDK's executors: tasks run on the calling thread.
package ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor executor = Runnable::run;
}

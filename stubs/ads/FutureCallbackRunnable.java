// Stand-in for the Mobile Ads SDK's listener that hands a finished future's failure to a callback.
package ads;

import java.util.concurrent.ExecutionException;

public class FutureCallbackRunnable implements Runnable {
    public final ObservableFuture future;
    public final ErrorLoggingCallback callback;

    public FutureCallbackRunnable(ObservableFuture future, ErrorLoggingCallback callback, int kind) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
        } catch (InterruptedException e) {
            callback.onFailure(e);
        }
    }
}

// Stand-in for the listenable future the Mobile Ads SDK bundles.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}

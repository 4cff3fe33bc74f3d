package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import payments.BillingClient;

/**
 * Plain stand-in for Play Billing's client: its state and the flags of what the billing service
 * supports. No Play Store is here to bind to, so it never becomes ready. The buy flow names it
 * PlayBillingClient; BillingClientImpl is this client under the billing manager's name.
 */
public class PlayBillingClient extends BillingClient {

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    public final Context context;
    public final String libraryVersion;
    public final boolean pendingPurchasesEnabled;
    public final PurchasesUpdatedListener listener;
    public final PurchasesBroadcastManager broadcastManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BillingServiceConnection serviceConnection;
    public Object service;
    public ExecutorService executor;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean api9Supported;
    public boolean offerIdTokenSupported;
    public boolean skuPackageNameSupported;

    public PlayBillingClient(String libraryVersion, boolean pendingPurchasesEnabled, Context context,
            PurchasesUpdatedListener listener) {
        this.libraryVersion = libraryVersion;
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.context = context.getApplicationContext();
        this.listener = listener;
        broadcastManager = new PurchasesBroadcastManager(this.context);
    }

    public boolean isReady() {
        return state == 2 && service != null && serviceConnection != null;
    }

    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // The timeout and onTimeout are ignored here, so a hung task never times out; the library
        // cancels it and runs onTimeout.
        return executor.submit(task);
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResult getConnectionResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    /** Hands a failed purchase flow's result to the purchases listener. */
    public void reportResult(BillingResult result) {
        listener.onPurchasesUpdated(result, null);
    }
}

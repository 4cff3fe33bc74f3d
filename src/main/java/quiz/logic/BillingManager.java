/*
 * Connects to the Play billing service as soon as it is constructed, queries details for the sku
 * of every Product, stores the result in skuDetails, and consumes each purchase that
 * onPurchasesUpdated reports while telling the screen listener whether the purchase succeeded or
 * failed. The constructor passes this object to the client as its purchases listener, so purchase
 * updates come back to onPurchasesUpdated. connectToPlayBillingService changes the client's state
 * field directly. It sets 1 while binding and 0 again when binding fails, while endConnection sets
 * 3. Queries and consumes both run through the client's executeAsync with a 30000 ms timeout.
 */
package quiz.logic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import billing.BillingClientImpl;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.BillingStateListener;
import billing.ConsumeParams;
import billing.ConsumeTask;
import billing.ConsumeTimeout;
import billing.PurchasesBroadcastManager;
import billing.PurchasesReceiver;
import billing.PurchasesUpdatedListener;
import billing.SkuDetailsQueryTask;
import billing.SkuDetailsTimeout;
import billing.SkuParam;

import client.ApiClient;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import consume.ConsumeListener;

import contract.ScreenContract;

import diagnostics.BillingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import timber.log.Timber;

import org.json.JSONObject;

import payments.BillingClient;

import shop.Product;

public class BillingManager implements PurchasesUpdatedListener, ApiClient {

    /**
     * Created once in the constructor. Every method casts it to BillingClientImpl to reach its
     * state, executor, service and connection fields.
     */
    public final BillingClient billingClient;
    public final ScreenContract listener;

    /**
     * Starts empty. SkuDetailsHandler replaces the whole list whenever a query returns a non-null
     * list; entries are never appended.
     */
    public List<SkuDetails> skuDetails = new ArrayList<>();

    /**
     * Becomes true only when setup finishes with response code 0. Nothing here resets it, and
     * endConnection does not either.
     */
    public boolean connected = false;

    /**
     * The connection starts inside the constructor, so creating a BillingManager is enough to
     * start the SKU query once setup succeeds.
     */
    public BillingManager(Context context, ScreenContract listener) {
        this.listener = listener;
        billingClient = createClient(context);
        this.connectToPlayBillingService();
    }

    private BillingClient createClient(Context context) {
        // This object, which is a PurchasesUpdatedListener, is handed to the client as its last
        // argument.
        return new BillingClientImpl(null, true, context, this);
    }

    private void connectToPlayBillingService() {
        // Any setup result with a response code other than 0 is ignored here, so no SKU query runs
        // and connected stays as it was.
        BillingStateListener stateListener = new BillingStateListener() {
            public void onBillingSetupFinished(BillingResult br) {
                if (br.responseCode == 0) {
                    Timber.i("Billing client connected");
                    connected = true;
                    final List<String> skuList = new ArrayList<>();
                    // Collects the sku of every Product constant in declaration order. With three
                    // products, the query list has three entries.
                    for (int i = 0; i < Product.values().length; i++) {
                        skuList.add(Product.values()[i].sku);
                    }

                    onConnected(skuList);
                }
            }
        };
        BillingClientImpl client = (BillingClientImpl) billingClient;
        // The first three branches report a result synchronously and bind nothing. Only the final
        // branch attempts a new bind.
        if (client.isReady()) {
            BillingLogger.verbose("BillingClient", "Service connection is valid. No need to re-initialize.");
            stateListener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTED);
        } else if (client.state == 1) {
            BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
            stateListener.onBillingSetupFinished(BillingResults.CONNECTION_IN_PROGRESS);
        } else if (client.state == 3) {
            BillingLogger.warn("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            stateListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
        } else {
            // The client is marked as connecting before any binding work, so a call made during
            // setup takes the state 1 branch instead of binding a second time.
            client.state = 1;
            PurchasesBroadcastManager broadcastManager = client.broadcastManager;
            PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.receiver;
            Context receiverContext = (Context) broadcastManager.context;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The registered flag ensures that repeated setup attempts register the purchases
            // receiver only once.
            if (!receiver.registered) {
                receiverContext.registerReceiver((PurchasesReceiver) receiver.manager.receiver, filter);
                receiver.registered = true;
            }
            BillingLogger.verbose("BillingClient", "Starting in-app billing setup.");
            client.serviceConnection = new BillingServiceConnection(client, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and it is used only if it belongs to
            // com.android.vending and has a class name.
            List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName componentName = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        // The bind request is an explicit component plus the library version
                        // extra. Flag 1 is Context.BIND_AUTO_CREATE.
                        bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                        if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                            BillingLogger.verbose("BillingClient", "Service was bonded successfully.");
                            // Returns without reporting a result, because stateListener was handed
                            // to the BillingServiceConnection above.
                            return;
                        }
                        BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            // Every failed path ends here: no resolved service, a null serviceInfo, the wrong
            // package, a null name, or bindService returning false. State goes back to 0 and
            // SERVICE_UNAVAILABLE is reported, which leaves connected false.
            client.state = 0;
            BillingLogger.verbose("BillingClient", "Billing service unavailable on device.");
            stateListener.onBillingSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
        }
    }

    /**
     * Tears down in a fixed order. Purchase broadcasts stop first, then the connection's listener
     * is cleared under its lock and the connection is marked disconnected, then the service is
     * unbound, then the executor stops. Any exception is logged, and the finally block marks the
     * client closed with state 3 either way.
     */
    public void endConnection() {
        BillingClientImpl client = (BillingClientImpl) billingClient;
        Objects.requireNonNull(client);
        try {
            client.broadcastManager.destroy();
            if (client.serviceConnection != null) {
                BillingServiceConnection serviceConnection = client.serviceConnection;
                synchronized (serviceConnection.lock) {
                    serviceConnection.stateListener = null;
                    serviceConnection.disconnected = true;
                }
            }
            // Unbinding needs both a connection and a service. If no service was obtained,
            // serviceConnection is kept and only its listener is cleared.
            if (client.serviceConnection != null && client.service != null) {
                BillingLogger.verbose("BillingClient", "Unbinding from service.");
                client.context.unbindService(client.serviceConnection);
                client.serviceConnection = null;
            }
            client.service = null;
            ExecutorService executor = client.executor;
            if (executor != null) {
                // shutdownNow interrupts running tasks. The field is set to null so that a closed
                // client holds no executor.
                executor.shutdownNow();
                client.executor = null;
            }
        } catch (Exception e) {
            String message = String.valueOf(e);
            BillingLogger.warn("BillingClient", "There was an exception while ending connection: " + message);
        } finally {
            client.state = 3;
        }
    }

    /**
     * Copies skuList so that later changes to the caller's list don't affect the query. Results
     * reach SkuDetailsHandler, which stores a non-null list in skuDetails. A client that isn't
     * ready receives SERVICE_DISCONNECTED with a null list, so skuDetails is left unchanged.
     */
    private void onConnected(final List<String> skuList) {
        final List<String> skusToQuery = new ArrayList<>(skuList);
        Timber.i("Querying SKU details");
        SkuDetailsHandler handler = new SkuDetailsHandler(this);
        BillingClientImpl client = (BillingClientImpl) billingClient;
        if (!client.isReady()) {
            handler.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
        } else if (TextUtils.isEmpty("inapp")) {
            BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
            handler.onSkuDetailsResponse(BillingResults.INVALID_PARAMS, null);
        } else {
            List<SkuParam> params = new ArrayList<>();
            for (String sku : skusToQuery) {
                // An empty or null sku aborts the whole query with an exception instead of being
                // skipped, so every Product needs a sku.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                params.add(new SkuParam(sku));
            }
            // When executeAsync returns null, the handler gets getConnectionResult() with a null
            // list and keeps the previous skuDetails.
            if ((Future) client.executeAsync(new SkuDetailsQueryTask(client, "inapp", params, handler), 30000L,
                    new SkuDetailsTimeout(handler, 0), client.getHandler()) == null) {
                handler.onSkuDetailsResponse(client.getConnectionResult(), null);
            }
        }
    }

    /**
     * A response code of 0 with a non-null list notifies the listener about each purchase and then
     * consumes it. Code 0 with a null list falls through to the last branch and is reported as a
     * failure.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // The listener is told about a purchase before consumption starts, so it hears
                // about it even when the client is not ready and the consume is skipped.
                listener.onPurchaseCompleted(purchase);
                final JSONObject json = purchase.c;
                // Reads the token field first and falls back to purchaseToken.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                ConsumeListener consumeListener = ConsumeListener.INSTANCE;
                BillingClientImpl client = (BillingClientImpl) billingClient;
                // When the client is not ready, this purchase is left unconsumed and the loop
                // moves on to the next one.
                if (!client.isReady()) {
                    BillingResult notReadyResult = BillingResults.SERVICE_DISCONNECTED;
                    continue;
                }
                // Each consume runs with a 30000 ms timeout. A null Future only calls
                // getConnectionResult(), and its result goes nowhere.
                if ((Future) client.executeAsync(new ConsumeTask(client, consumeParams, consumeListener), 30000L,
                        new ConsumeTimeout(consumeListener, consumeParams, 0), client.getHandler()) == null) {
                    client.getConnectionResult();
                }
            }
        }
        else if (responseCode == 1) {
            // Code 1 and every other non-success code both end in onPurchaseFailed.
            listener.onPurchaseFailed();
        }
        else {
            listener.onPurchaseFailed();
        }
    }
}

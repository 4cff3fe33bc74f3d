package billing;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

/** Plain stand-in for Play Billing's sku details query: there is no billing service to ask. */
public class SkuDetailsQueryTask implements Callable<Void> {

    public final SkuDetailsResponseListener listener;

    public SkuDetailsQueryTask(BillingClientImpl client, String skuType, List<SkuParam> params,
            SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers SERVICE_DISCONNECTED; Play Billing queries the billing service.
     */
    @Override
    public Void call() {
        listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
        return null;
    }
}

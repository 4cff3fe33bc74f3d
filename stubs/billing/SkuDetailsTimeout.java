package billing;

import com.android.billingclient.api.SkuDetailsResponseListener;

/** Plain stand-in for Play Billing's answer to a sku details query that timed out. */
public class SkuDetailsTimeout implements Runnable {

    public final SkuDetailsResponseListener listener;

    public SkuDetailsTimeout(SkuDetailsResponseListener listener, int unused) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResults.TIMED_OUT, null);
    }
}

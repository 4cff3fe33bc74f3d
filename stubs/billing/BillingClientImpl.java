package billing;

import android.content.Context;

/** Plain stand-in for Play Billing's client under the name the billing manager creates it by. */
public class BillingClientImpl extends PlayBillingClient {

    public BillingClientImpl(String libraryVersion, boolean pendingPurchasesEnabled, Context context,
            PurchasesUpdatedListener listener) {
        super(libraryVersion, pendingPurchasesEnabled, context, listener);
    }
}

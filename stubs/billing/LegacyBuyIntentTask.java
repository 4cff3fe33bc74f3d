package billing;

import com.android.billingclient.api.SkuDetails;

/** Plain stand-in for Play Billing's older buy intent request; answers as {@link BuyIntentTask}. */
public class LegacyBuyIntentTask extends BuyIntentTask {

    public LegacyBuyIntentTask(PlayBillingClient client, SkuDetails details, String skuType) {
        super(client, 3, details, skuType, null, null);
    }
}

package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Plain stand-in for Play Billing's buy intent request: there is no billing service, so it answers "service unavailable". */
public class BuyIntentTask implements Callable<Bundle> {

    public BuyIntentTask(PlayBillingClient client, int apiVersion, SkuDetails details, String skuType,
            PurchaseFlowParams params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", BillingResults.SERVICE_UNAVAILABLE.responseCode);
        return response;
    }
}

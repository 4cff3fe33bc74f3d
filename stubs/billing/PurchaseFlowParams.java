/*
 * Plain fields here; Play Billing builds BillingFlowParams through a Builder.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** Plain stand-in for Play Billing's BillingFlowParams. */
public class PurchaseFlowParams {

    public boolean hasSkuPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchaseFlow;
}

package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Plain stand-in for Play Billing's listener of purchases. */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

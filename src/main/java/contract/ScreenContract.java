package contract;

import com.android.billingclient.api.Purchase;

/** The screen that hears how a purchase through the billing manager ended. */
public interface ScreenContract {

    void onPurchaseFinished(Purchase purchase);

    void onPurchaseFailed();
}

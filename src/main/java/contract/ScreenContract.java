package contract;

import com.android.billingclient.api.Purchase;

/** The screen that hears how a purchase through the billing manager ended. */
public interface ScreenContract {

    void onPurchaseFinished(Purchase purchase);

    void onPurchaseFailed();

    // The billing code calls these onPurchaseCompleted (= onPurchaseFinished) and
    // onSkuDetailsMissing (= onPurchaseFailed).
    default void onPurchaseCompleted(Purchase purchase) {
        // Implement only the two abstract methods. These defaults forward the billing code's names
        // to them.
        onPurchaseFinished(purchase);
    }

    default void onSkuDetailsMissing() {
        onPurchaseFailed();
    }
}

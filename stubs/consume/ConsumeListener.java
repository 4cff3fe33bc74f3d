package consume;

import billing.BillingResult;

/** Plain stand-in for the Play Billing consume listener the app passes: it ignores the answer. */
public final class ConsumeListener {

    public static final ConsumeListener INSTANCE = new ConsumeListener();

    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}

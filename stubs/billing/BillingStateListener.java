package billing;

/** Plain stand-in for Play Billing's listener of the client's setup. */
public interface BillingStateListener {

    void onBillingSetupFinished(BillingResult billingResult);
}

package billing;

/** Plain stand-in for Play Billing's BillingResult under the buy flow's name for it. */
public class BillingOutcome extends BillingResult {

    public BillingOutcome() {
    }

    public BillingOutcome(int responseCode) {
        super(responseCode);
    }
}

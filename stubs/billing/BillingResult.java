package billing;

/** Plain stand-in for Play Billing's BillingResult: the response code of a billing call. */
public class BillingResult {

    public int responseCode;

    public BillingResult() {
    }

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}

/*
 * Shared BillingOutcome constants, each holding only a response code; several names share one
 * code.
 */
package billing;

/** Plain stand-in for Play Billing's fixed results (codes as Play Billing's BillingResponseCode). */
public class BillingResults {

    public static final BillingOutcome OK = new BillingOutcome(0);
    public static final BillingOutcome ALREADY_CONNECTED = new BillingOutcome(0);
    public static final BillingOutcome SERVICE_UNAVAILABLE = new BillingOutcome(2);
    public static final BillingOutcome CONNECTION_IN_PROGRESS = new BillingOutcome(5);
    public static final BillingOutcome INVALID_PARAMS = new BillingOutcome(5);
    public static final BillingOutcome SERVICE_DISCONNECTED = new BillingOutcome(-1);
    public static final BillingOutcome DISCONNECTED = new BillingOutcome(-1);
    public static final BillingOutcome SUBSCRIPTIONS_UNSUPPORTED = new BillingOutcome(-2);
    public static final BillingOutcome EXTRA_PARAMS_UNSUPPORTED = new BillingOutcome(-2);
    public static final BillingOutcome MULTI_ITEM_UNSUPPORTED = new BillingOutcome(-2);
    public static final BillingOutcome OFFER_ID_TOKEN_UNSUPPORTED = new BillingOutcome(-2);
    public static final BillingOutcome TIMED_OUT = new BillingOutcome(-3);
}

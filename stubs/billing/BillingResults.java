package billing;

/** Plain stand-in for Play Billing's fixed results (codes as Play Billing's BillingResponseCode). */
public final class BillingResults {

    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(0);
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(2);
    public static final BillingResult CONNECTION_IN_PROGRESS = new BillingResult(5);
    public static final BillingResult INVALID_PARAMS = new BillingResult(5);
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
    public static final BillingResult DISCONNECTED = new BillingResult(-1);
    public static final BillingResult SUBSCRIPTIONS_UNSUPPORTED = new BillingResult(-2);
    public static final BillingResult EXTRA_PARAMS_UNSUPPORTED = new BillingResult(-2);
    public static final BillingResult MULTI_ITEM_UNSUPPORTED = new BillingResult(-2);
    public static final BillingResult OFFER_ID_TOKEN_UNSUPPORTED = new BillingResult(-2);
    public static final BillingResult TIMED_OUT = new BillingResult(-3);
}

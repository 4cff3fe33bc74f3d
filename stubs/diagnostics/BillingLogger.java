package diagnostics;

/** Plain stand-in for Play Billing's log helper under the billing manager's name for it. */
public class BillingLogger extends billingutil.BillingLogger {
}

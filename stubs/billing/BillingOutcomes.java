package billing;

/** Plain stand-in for Play Billing's fixed results under the buy flow's name for them. */
public class BillingOutcomes extends BillingResults {
}

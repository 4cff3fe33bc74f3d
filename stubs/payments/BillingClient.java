package payments;

/** Plain stand-in for Play Billing's BillingClient (Play billing is not served). */
public abstract class BillingClient {
}

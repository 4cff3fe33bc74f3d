package billing;

/** Plain stand-in for Play Billing's ConsumeParams. */
public class ConsumeParams {

    public String purchaseToken;
}

package ads;

/** The outcome of a rewarded ad: whether it was watched to its end, and the notes it earned. */
public class AdResult {

    /**
     * False with amount 0 when the ad closed without a reward.
     */
    public final boolean success;
    public final int amount;

    public AdResult(boolean success, int amount) {
        this.success = success;
        this.amount = amount;
    }
}

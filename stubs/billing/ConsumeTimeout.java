package billing;

import consume.ConsumeListener;

/** Plain stand-in for Play Billing's answer to a consume call that timed out. */
public class ConsumeTimeout implements Runnable {

    public final ConsumeListener listener;
    public final ConsumeParams params;

    public ConsumeTimeout(ConsumeListener listener, ConsumeParams params, int unused) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(BillingResults.TIMED_OUT, params.purchaseToken);
    }
}

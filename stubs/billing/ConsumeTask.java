package billing;

import java.util.concurrent.Callable;

import consume.ConsumeListener;

/** Plain stand-in for Play Billing's consume call: there is no billing service to ask. */
public class ConsumeTask implements Callable<Void> {

    public final ConsumeParams params;
    public final ConsumeListener listener;

    public ConsumeTask(BillingClientImpl client, ConsumeParams params, ConsumeListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onConsumeResponse(BillingResults.SERVICE_DISCONNECTED, params.purchaseToken);
        return null;
    }
}

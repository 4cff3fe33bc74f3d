package billing;

import android.content.Context;

/** Plain stand-in for Play Billing's holder of the purchases broadcast receiver. */
public class PurchasesBroadcastManager {

    public final Context context;
    public final PurchasesReceiver receiver;

    public PurchasesBroadcastManager(Context context) {
        this.context = context;
        receiver = new PurchasesReceiver(this);
    }

    public void destroy() {
        if (receiver.registered) {
            context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
    }
}

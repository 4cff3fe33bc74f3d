package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Plain stand-in for Play Billing's receiver of the Play Store's purchase broadcasts; none come here. */
public class PurchasesReceiver extends BroadcastReceiver {

    public final PurchasesBroadcastManager manager;
    public boolean registered;

    public PurchasesReceiver(PurchasesBroadcastManager manager) {
        this.manager = manager;
    }

    /**
     * Empty here; Play Billing's receiver passes purchases on to the listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

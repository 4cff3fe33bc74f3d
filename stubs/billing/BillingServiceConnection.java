package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Plain stand-in for Play Billing's connection to the billing service; never bound here (no Play Store). */
public class BillingServiceConnection implements ServiceConnection {

    public final Object lock = new Object();
    public BillingStateListener stateListener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientImpl client, BillingStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Empty, so setup is never reported, unlike Play Billing.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

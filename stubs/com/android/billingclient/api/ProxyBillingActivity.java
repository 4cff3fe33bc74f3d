package com.android.billingclient.api;

import android.app.Activity;

/** Plain stand-in for Play Billing's activity that starts the Play purchase screen; never reached here. */
public class ProxyBillingActivity extends Activity {
}

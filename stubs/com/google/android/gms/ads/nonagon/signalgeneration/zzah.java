// Stand-in for the Mobile Ads SDK's initialized signal web view (the result SignalCallback gets).
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzah {
}

// Stand-in for the Mobile Ads SDK's runtime registry: only zzg, the runtime info SignalCallback reads.
package com.google.android.gms.ads.internal;

import shared.AdRuntimeInfo;

public class zzt {
    public static final AdRuntimeInfo RUNTIME_INFO = new AdRuntimeInfo();

    public static AdRuntimeInfo zzg() {
        return RUNTIME_INFO;
    }
}

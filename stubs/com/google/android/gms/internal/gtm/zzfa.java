// Stand-in for Google Analytics' internal logger: only zzb, a warning with a value.
package com.google.android.gms.internal.gtm;

import android.util.Log;

public class zzfa {
    public static void zzb(String message, Object value) {
        Log.w("GAv4", message + ": " + value);
    }
}

// Stand-in for the Mobile Ads SDK's log: writes to logcat.
package shared;

import android.util.Log;

public final class AdLog {
    public static void zzd(String message) {
        Log.d("Ads", message);
    }

    public static void zzg(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

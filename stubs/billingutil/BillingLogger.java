package billingutil;

import android.os.Bundle;
import android.util.Log;

/** Plain stand-in for Play Billing's log helper: writes to logcat and reads answer bundles. */
public class BillingLogger {

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The answer's response code; 6 (error) when there is no answer. */
    public static int getResponseCode(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE");
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}

// Stand-in for the Mobile Ads SDK's future callback that logs a failure.
package ads;

import android.util.Log;

public class ErrorLoggingCallback {
    public final String message;

    public ErrorLoggingCallback(String message, int kind) {
        this.message = message;
    }

    public void onFailure(Throwable error) {
        Log.e("Ads", message, error);
    }
}

package lifecycle;

import android.app.Activity;

import ads.AdHelper;

/** A presenter that follows the rewarded ads of the screen it serves. */
public interface LifecycleListener {

    /**
     * Called with the screen's activity and the ad helper it uses.
     */
    void attach(Activity activity, AdHelper adHelper);
}

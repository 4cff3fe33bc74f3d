package ads;

import android.app.Activity;

/** Shows a rewarded ad on the screen, asked for as the ad helper is set up. */
public interface AdLoader {

    /**
     * Implementations ask the helper for an ad for this activity.
     */
    void showAd(Activity activity, AdHelper adHelper);
}

package stats;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import resources.ResourceResolver;

/**
 * The app's analytics: sends events to the tracker, with labels resolved from resources.
 */
public class AnalyticsTracker {

    public final Tracker tracker;
    public final ResourceResolver resourceResolver;

    public AnalyticsTracker(Tracker tracker, ResourceResolver resourceResolver) {
        this.tracker = tracker;
        this.resourceResolver = resourceResolver;
    }

    /** Records whether a rewarded ad was watched to its end. */
    public void trackRewardedAd(boolean rewarded) {
        // "&ec" and "&ea" are the Measurement Protocol keys for event category and action; no
        // label or value is sent.
        tracker.send(new HitBuilders.EventBuilder()
                .set("&ec", "Ads")
                .set("&ea", rewarded ? "Rewarded" : "Not rewarded")
                .build());
    }
}

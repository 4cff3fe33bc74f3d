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
    /** The screens reach the tracker and the resolver under these names too. */
    public final Tracker analytics, analyticsTracker, hitTracker;
    public final ResourceResolver resources;

    public AnalyticsTracker(Tracker tracker, ResourceResolver resourceResolver) {
        this.tracker = analytics = analyticsTracker = hitTracker = tracker;
        this.resourceResolver = resources = resourceResolver;
    }

    /** Records whether a rewarded ad was watched to its end. */
    public void trackAnswer(boolean success) {
        tracker.send(new HitBuilders.EventBuilder()
                .set("&ec", "Ads")
                .set("&ea", success ? "Rewarded" : "Not rewarded")
                .build());
    }
}

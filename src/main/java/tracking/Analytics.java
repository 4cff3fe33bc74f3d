package tracking;

import com.google.android.gms.analytics.Tracker;

import resources.ResourceResolver;
import stats.AnalyticsTracker;

/**
 * The app's analytics under the name the select-quiz screen gives it.
 */
public final class Analytics extends AnalyticsTracker {

    public Analytics(Tracker tracker, ResourceResolver resourceResolver) {
        super(tracker, resourceResolver);
    }
}

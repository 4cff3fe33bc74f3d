package tracking;

import com.google.android.gms.analytics.HitBuilders;

/** Plain stand-in for Google Analytics' HitBuilder, under the name the app's code gives it. */
public class AnalyticsParams<T extends AnalyticsParams> extends HitBuilders.HitBuilder<T> {
}

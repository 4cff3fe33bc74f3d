package gatracking;

import com.google.android.gms.analytics.HitBuilders;

/** Plain stand-in for Google Analytics' HitBuilder, under the name the app's code gives it. */
public class BaseHitBuilder<T extends BaseHitBuilder> extends HitBuilders.HitBuilder<T> {
}

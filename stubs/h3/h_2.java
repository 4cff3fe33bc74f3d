package h3;

/** Plain stand-in for Google Analytics' Tracker, under the name the select-quiz screen gives it. */
public class h_2 extends com.google.android.gms.analytics.Tracker {
}

package app.analytics;

/** Plain stand-in for Google Analytics' EventBuilder, under the name the app's code gives it. */
public class AnalyticsEvent extends AnalyticsParams<AnalyticsEvent> {

    public AnalyticsEvent() {
        set("&t", "event");
    }
}

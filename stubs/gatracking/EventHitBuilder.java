package gatracking;

/** Plain stand-in for Google Analytics' EventBuilder, under the name the app's code gives it. */
public class EventHitBuilder extends BaseHitBuilder<EventHitBuilder> {

    public EventHitBuilder() {
        set("&t", "event");
    }
}

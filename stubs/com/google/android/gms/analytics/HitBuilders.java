package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Google Analytics' HitBuilders: builds a hit as a map of its fields. The app's
 * code reaches the fields and calls set and build under the other names below too.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {

        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, String> values = fields;
        public final Map<String, String> a = fields;

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            fields.put(name, value);
            return (T) this;
        }

        public final T b(String name, String value) {
            return set(name, value);
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }

        public Map<String, String> a() {
            return build();
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }
    }
}

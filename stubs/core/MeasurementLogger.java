// Stand-in for the measurement SDK's logger: records are kept in memory.
package core;

import java.util.ArrayList;
import java.util.List;

public class MeasurementLogger {
    public final Channel errors = new Channel();

    public MeasurementLogger log() {
        return this;
    }

    public static class Channel {
        public final List<String> records = new ArrayList<>();

        public void record(String message, Object value) {
            records.add(message + ": " + value);
        }
    }
}

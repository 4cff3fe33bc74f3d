// Stand-in for the measurement SDK's service: a logger and a scheduler that keeps posted tasks.
package core;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public MeasurementLogger logger;
    public final Scheduler scheduler = new Scheduler();

    public Scheduler scheduler() {
        return scheduler;
    }

    public static class Scheduler {
        public final List<Runnable> posted = new ArrayList<>();

        public void post(Runnable task) {
            posted.add(task);
        }
    }
}

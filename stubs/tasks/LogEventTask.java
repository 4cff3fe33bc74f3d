// Stand-in for the measurement SDK's task that logs one event; there is no service to send it to.
package tasks;

import android.os.Bundle;

import core.EventLogHandler;

public class LogEventTask implements Runnable {
    public final EventLogHandler handler;
    public final String appId;
    public final Bundle bundle;

    public LogEventTask(EventLogHandler handler, String appId, Bundle bundle) {
        this.handler = handler;
        this.appId = appId;
        this.bundle = bundle;
    }

    @Override
    public void run() {
    }
}

// Stand-in for the measurement SDK's event logging callback.
package core;

import android.os.Bundle;

public interface EventLogHandler {
    void logEvent(String appId, String name, Bundle bundle);
}

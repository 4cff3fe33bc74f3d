// Stand-in for the Mobile Ads SDK's crash reporter: reports are kept, not sent.
package shared;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
    public final List<String> reports = new ArrayList<>();

    public static CrashReporter get(Context context, Object sdkInfo) {
        return INSTANCE;
    }

    public void report(Throwable error, String where) {
        reports.add(where + ": " + error.getMessage());
    }
}

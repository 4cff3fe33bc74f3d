// Stand-in for the Mobile Ads SDK's runtime info: the app context and the SDK info.
package shared;

import android.content.Context;

public class AdRuntimeInfo {
    public Context appContext;
    public Object sdkInfo;
}

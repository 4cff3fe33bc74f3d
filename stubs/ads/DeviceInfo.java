// Stand-in for the Mobile Ads SDK's bundled device info: the platform's API level.
package ads;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}

/*
 * Reports the app's minimum SDK version as a string, read from the ApplicationInfo of the Context
 * given to extract.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public final class AppMinSdkInfo implements versions.VersionComponent.VersionExtractor {
  public static final AppMinSdkInfo INSTANCE = new AppMinSdkInfo();

  @Override
  public String extract(final Object value) {
    final Context context = (Context)
                                value;
    final ApplicationInfo info = context.getApplicationInfo();
    // minSdkVersion is read only on API 24 (N) and above; older devices or a missing
    // ApplicationInfo give the empty string.
    return info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? String.valueOf(info.minSdkVersion)
                    : "";
  }
  
  /**
   * Appends the decimal form of i, e.g. concatIndex("item", 3) gives "item3".
   */
  public static String concatIndex(String str, int i) {
    return str + i;
  }
}

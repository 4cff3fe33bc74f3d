/*
 * Maps the codes 1 to 11 to HTTP/2 error names and to index values. As a version extractor, it
 * also returns the target SDK version from a Context's ApplicationInfo. fromValue reverses toIndex
 * by searching the codes from enums.IntEnum.values(11).
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The {@code NO_ERROR} error integer value is 1.
 */
public final class Http2ErrorCodes implements versions.VersionComponent.VersionExtractor {
  public static final Http2ErrorCodes INSTANCE = new Http2ErrorCodes();

  @Override
  public String extract(final Object value) {
    final Context context = (Context)
                                value;
    final ApplicationInfo info = context.getApplicationInfo();
    // Unlike the minimum-SDK extractor, there is no API-level check; the empty string appears only
    // when ApplicationInfo is null.
    return info != null
            ? String.valueOf(info.targetSdkVersion)
            : "";
  }
  
  /**
   * Linear search over allCodes. For i = 7 it returns the code whose toIndex is 7, which toIndex
   * gives only for 5. It returns 0 when nothing matches, including for 4, 5 and 6, which toIndex
   * never produces.
   */
  public static int fromValue(int i) {
    for ( int value : allCodes() ) {
      if ( toIndex(value) == i ) {
        return value;
      }
    }
    return 0;
  }
  
  public static int[] allCodes() {
    return enums.IntEnum.values(11);
  }
  
  /**
   * Indexes run 0–3 for codes 1–4, then jump to 7–13 for codes 5–11. Any other code reaches throw
   * null, which throws a NullPointerException.
   */
  public static int toIndex(int i) {
    if ( i == 1 ) {
      return 0;
    } else if ( i == 2 ) {
      return 1;
    } else if ( i == 3 ) {
      return 2;
    } else if ( i == 4 ) {
      return 3;
    } else if ( i == 5 ) {
      return 7;
    } else if ( i == 6 ) {
      return 8;
    } else if ( i == 7 ) {
      return 9;
    } else if ( i == 8 ) {
      return 10;
    } else if ( i == 9 ) {
      return 11;
    } else if ( i == 10 ) {
      return 12;
    } else if ( i == 11 ) {
      return 13;
    }
    throw null;
  }
  
  /**
   * Unknown codes return the four-letter string "null", not a null reference.
   */
  public static String errorName(int i) {
    if ( i == 1 ) {
      return "NO_ERROR";
    } else if ( i == 2 ) {
      return "PROTOCOL_ERROR";
    } else if ( i == 3 ) {
      return "INTERNAL_ERROR";
    } else if ( i == 4 ) {
      return "FLOW_CONTROL_ERROR";
    } else if ( i == 5 ) {
      return "REFUSED_STREAM";
    } else if ( i == 6 ) {
      return "CANCEL";
    } else if ( i == 7 ) {
      return "COMPRESSION_ERROR";
    } else if ( i == 8 ) {
      return "CONNECT_ERROR";
    } else if ( i == 9 ) {
      return "ENHANCE_YOUR_CALM";
    } else if ( i == 10 ) {
      return "INADEQUATE_SECURITY";
    } else if ( i == 11 ) {
      return "HTTP_1_1_REQUIRED";
    }
    return "null";
  }
}

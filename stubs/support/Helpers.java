// Stand-in for the Mobile Ads SDK's error helper: only adError, which SignalCallback calls.
package support;

import shared.AdRequestException;

public final class Helpers {
    public static AdRequestException adError(int code, String message, Object cause) {
        return new AdRequestException(code, message);
    }
}

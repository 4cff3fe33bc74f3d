// Stand-in for the Mobile Ads SDK's failed-request error, with its error code.
package shared;

public class AdRequestException extends Exception {
    public final int code;

    public AdRequestException(int code, String message) {
        super(message);
        this.code = code;
    }
}

// Stand-in for the Mobile Ads SDK's callback that takes an ad payload.
package shared;

public interface AdDataCallback {
    void zza(Object result);
}

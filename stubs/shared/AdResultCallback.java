// Stand-in for the Mobile Ads SDK's callback of the signal web view's start.
package shared;

public interface AdResultCallback {
    void onWebViewInitialized(Object result);

    void zza(Throwable error);
}

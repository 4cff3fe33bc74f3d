// Stand-in for the Mobile Ads SDK's receiver of an ad error.
package shared;

public interface AdErrorReceiver {
    void onError(AdRequestException error);
}

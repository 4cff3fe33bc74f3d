/*
 * Connects a screen to a rewarded ad. show() only starts loading an ad. observe() installs a
 * listener on the rewarded ad instance that MobileAds returns for the activity; that listener
 * shows the ad once it loads and emits one result each time an ad closes. The listener is set only
 * when the Observable is subscribed, so the subscription has to exist before show() for a result
 * to reach anyone. The Observable never completes.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import io.reactivex.Observable;

/**
 * A screen's rewarded ad: asks for it, personalised or not, and hands the result of each ad the
 * screen shows to whoever observes the screen.
 */
public class AdHelper {

    /** Google's sample rewarded ad unit. */
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * False by default, so show() asks for non-personalised ads unless this is set.
     */
    public boolean personalized;

    public Observable<AdResult> observe(Activity activity) {
        return Observable.create(emitter -> {
            RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(activity);
            ad.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                // Starts with no reward. If onRewarded fired with amount 10, closing emits
                // AdResult(true, 10); closing without a reward emits AdResult(false, 0).
                AdResult result = new AdResult(false, 0);

                @Override
                public void onRewardedVideoAdLoaded() {
                    ad.show();
                }

                @Override
                public void onRewarded(RewardItem reward) {
                    result = new AdResult(true, reward.getAmount());
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    emitter.onNext(result);
                    // Reset so that a later ad closed without a reward does not repeat the
                    // previous reward.
                    result = new AdResult(false, 0);
                }
            });
        });
    }

    public void show(Activity activity) {
        Bundle extras = new Bundle();
        if (!personalized) {
            // AdMob's "npa" extra set to "1" marks the request as non-personalised.
            extras.putString("npa", "1");
        }
        MobileAds.getRewardedVideoAdInstance(activity).loadAd(AD_UNIT_ID,
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }
}

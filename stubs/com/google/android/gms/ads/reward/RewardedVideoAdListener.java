package com.google.android.gms.ads.reward;

/** Plain stand-in for the Mobile Ads SDK's listener of a rewarded ad. */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();
}

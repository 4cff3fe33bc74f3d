package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Plain stand-in for the Mobile Ads SDK's rewarded ad (no ad service here): it loads at once, and
 * shown it plays to its end, grants the ad unit's reward and closes.
 */
public class RewardedVideoAd {

    public static final RewardedVideoAd INSTANCE = new RewardedVideoAd();
    /** The reward the ad unit is set up with. */
    public static final int REWARD_AMOUNT = 30;

    private volatile RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always loads at once; the SDK loads asynchronously and can fail.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        listener.onRewardedVideoAdLoaded();
    }

    public void show() {
        listener.onRewarded(() -> REWARD_AMOUNT);
        listener.onRewardedVideoAdClosed();
    }
}

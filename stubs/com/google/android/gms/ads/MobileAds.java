package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Plain stand-in for the Mobile Ads SDK's entry point: there is no ad service here to start. */
public class MobileAds {

    /**
     * Does nothing here; the SDK starts its ad service.
     */
    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return RewardedVideoAd.INSTANCE;
    }
}

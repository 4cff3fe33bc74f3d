package com.google.android.gms.ads.reward;

/** Plain stand-in for the Mobile Ads SDK's reward of a rewarded ad. */
public interface RewardItem {

    int getAmount();
}

package com.google.ads.mediation.admob;

/** Plain stand-in for the Mobile Ads SDK's AdMob adapter; names whose extras a request carries. */
public class AdMobAdapter {
}

// Stand-in for a Mobile Ads SDK internal type that MediaUtils implements; it has no members here.
package com.google.android.gms.ads.internal.util;

public interface zzbe {
}

package com.google.android.gms.internal.gtm;

/** Plain stand-in for Google Analytics' value helper: a flag as the hit's field text. */
public final class zzfs {

    public static String zzc(boolean value) {
        return value ? "1" : "0";
    }
}

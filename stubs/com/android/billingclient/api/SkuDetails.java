package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Plain stand-in for Play Billing's SkuDetails (Play billing is not served): a product's JSON. */
public class SkuDetails {

    public final String a;
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        a = originalJson;
        b = new JSONObject(originalJson);
    }

    /** The sku. */
    public String a() {
        return b.optString("productId");
    }

    /** The sku type ("inapp" or "subs"). */
    public String b() {
        return b.optString("type");
    }

    /** The package name the sku belongs to. */
    public String c() {
        return b.optString("packageName");
    }
}

package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Plain stand-in for Play Billing's Purchase (Play billing is not served): the purchase's JSON. */
public class Purchase {

    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        c = new JSONObject(originalJson);
    }

    /** The bought products' skus. */
    public ArrayList<String> a() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(c.optString("productId"));
        return skus;
    }
}

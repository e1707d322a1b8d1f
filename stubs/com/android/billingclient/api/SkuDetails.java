// Stand-in for Play Billing's SkuDetails (3.x, obfuscated members): a product as the Play Store lists it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return b.optString("productId");
    }

    /** The product type ("inapp" or "subs"). */
    public String b() {
        return b.optString("type");
    }

    /** The package name the product belongs to. */
    public String c() {
        return b.optString("skuPackageName");
    }
}

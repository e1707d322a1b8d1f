// Stand-in for Play Billing's Purchase (3.x, obfuscated members): a purchase as the Play Store reports it.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    /** The purchase JSON as signed. */
    public final String a;
    /** Its signature. */
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    /** Purchase state: 1 purchased, 2 pending (state 4 in the JSON). */
    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /** Result of a purchases query. */
    public static class PurchasesResult {
        public final List<Purchase> a;

        /**
         * Unlike Play Billing's PurchasesResult, this carries no BillingResult.
         */
        public PurchasesResult(List<Purchase> purchases) {
            a = purchases;
        }
    }
}

// Stand-in for Play Billing's BillingFlowParams (obfuscated): what a purchase flow is started with.
package b.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    /** Account id. */
    public String a;
    /** Old sku to replace. */
    public String b;
    /** Old sku's purchase token. */
    public String c;
    /** Obfuscated profile id. */
    public String d;
    /** Proration mode. */
    public int e;
    public ArrayList<SkuDetails> f;
    /** VR purchase flow. */
    public boolean g;

    public f_2(Object unused) {
    }
}

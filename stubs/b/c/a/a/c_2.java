// Stand-in for Play Billing's BillingClient (obfuscated): its builder makes the stand-in client d_2.
package b.c.a.a;

import android.content.Context;

import com.android.billingclient.api.Purchase;

public abstract class c_2 {
    /** Whether the client is connected. */
    public abstract boolean a();

    /** The purchases of a type that the store holds. */
    public abstract Purchase.PurchasesResult c(String skuType);

    /** Connects to the store; the listener hears the outcome. */
    public abstract void d(e_2 listener);

    public static a_2 b(Context context) {
        return new a_2(context);
    }

    /** BillingClient.Builder. */
    public static class a_2 {
        /** Pending purchases enabled. */
        public boolean a;
        public final Context b;
        /** Hears purchase updates. */
        public h_2 c;

        a_2(Context context) {
            b = context;
        }

        public c_2 a() {
            // No checks here, whereas Play Billing throws IllegalArgumentException without a
            // listener or with pending purchases not enabled.
            return new d_2(b, a, c);
        }
    }
}

// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated).
package b.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void h(g_2 result, List<Purchase> purchases);
}

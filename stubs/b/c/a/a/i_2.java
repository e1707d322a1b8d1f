// Stand-in for Play Billing's SkuDetailsResponseListener (obfuscated).
package b.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void a(g_2 result, List<SkuDetails> skuDetails);
}

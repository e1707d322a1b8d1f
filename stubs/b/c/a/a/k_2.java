// Stand-in for Play Billing's buy intent call replacing skus (obfuscated): answered as a plain buy intent.
package b.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class k_2 implements Callable<Bundle> {
    public final n buyIntent;

    public k_2(d_2 client, f_2 params, SkuDetails skuDetails) {
        // params is ignored here, whereas Play Billing sends its old skus to the store.
        buyIntent = new n(client, skuDetails, null);
    }

    @Override
    public Bundle call() {
        return buyIntent.call();
    }
}

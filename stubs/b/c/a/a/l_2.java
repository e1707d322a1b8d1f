// Stand-in for Play Billing's buy intent call with extra params (obfuscated): answered as a plain buy intent.
package b.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class l_2 implements Callable<Bundle> {
    public final n buyIntent;

    public l_2(d_2 client, int apiVersion, SkuDetails skuDetails, String skuType, f_2 params, Bundle extras) {
        // apiVersion, params and extras are ignored here, unlike in Play Billing.
        buyIntent = new n(client, skuDetails, skuType);
    }

    @Override
    public Bundle call() {
        return buyIntent.call();
    }
}

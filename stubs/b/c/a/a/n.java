// Stand-in for Play Billing's buy intent call (obfuscated): the stand-in store has no products, so none can be bought.
package b.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {
    public final SkuDetails skuDetails;

    public n(d_2 client, SkuDetails skuDetails, String skuType) {
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        // Always code 4 here, whereas Play Billing gets a buy intent from the store.
        answer.putInt("RESPONSE_CODE", 4);
        answer.putString("DEBUG_MESSAGE", "Item " + skuDetails.a() + " is unavailable for purchase.");
        return answer;
    }
}

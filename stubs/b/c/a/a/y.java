// Stand-in for Play Billing's sku details query (obfuscated): the stand-in store has no products, so it finds none.
package b.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class y implements Callable<Void> {
    public final d_2 client;
    public final i_2 listener;

    public y(d_2 client, String skuType, List<String> skus, Object unused, i_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Always empty, and skuType and skus are ignored, whereas Play Billing asks the store.
        List<SkuDetails> found = new ArrayList<>();
        client.answer(() -> listener.a(t.l, found));
        return null;
    }
}

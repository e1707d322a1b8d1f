// Stand-in for Play Billing's acknowledge call (obfuscated): the store marks its purchase with that token acknowledged.
package b.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import org.json.JSONException;

public class c0 implements Callable<Void> {
    public final d_2 client;
    public final a_2 params;
    public final b_2 listener;

    public c0(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        g_2 result = t.result(8, "Item is not owned by the user.");
        // Unlike Play Billing, which asks the Play Store service, this only searches the shared
        // purchase list in d_2.
        for (Purchase purchase : d_2.purchases) {
            if (params.a.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                purchase.c.put("acknowledged", true);
                result = t.l;
            }
        }
        g_2 answer = result;
        client.answer(() -> listener.a(answer));
        return null;
    }
}

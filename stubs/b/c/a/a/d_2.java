// Stand-in for Play Billing's BillingClientImpl (obfuscated): a client of a Play Store with no products and no purchases.
package b.c.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    /** Client state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent with a buy intent. */
    public String b_4 = "3.0.3";
    public final BroadcastManager d;
    public final Context e;
    /** The store's service while connected. */
    public Object f;
    public a_2 g;
    /** What the connected store supports: subscriptions, subscription update, extra buy params, API 9 (acknowledge). */
    public boolean h, i, j, l;
    /** Pending purchases enabled. */
    public boolean o;
    public ExecutorService p;
    /** Would receive the buy page's result; the stand-in store never opens one. */
    public ResultReceiver q;
    /** The store's purchases, shared by every client as on a device: none unless a test adds one. */
    public static final List<Purchase> purchases = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public d_2(Context context, boolean pendingPurchases, h_2 listener) {
        e = context.getApplicationContext();
        o = pendingPurchases;
        d = new BroadcastManager(listener);
    }

    @Override
    public boolean a() {
        return a == 2 && f != null && g != null;
    }

    @Override
    public Purchase.PurchasesResult c(String skuType) {
        // skuType is ignored here, so every type gets the same list and an empty type is not
        // refused as Play Billing refuses it.
        return new Purchase.PurchasesResult(a() ? new ArrayList<>(purchases) : null);
    }

    @Override
    public void d(e_2 listener) {
        if (a()) {
            listener.a(t.l);
            return;
        }
        if (a == 3) {
            listener.a(t.m);
            return;
        }
        a = 1;
        a_2 connection = new a_2(listener);
        g = connection;
        // The stand-in store lives in this process: it answers on the main thread, as a bound service does.
        main.post(() -> connection.onServiceConnected(null, null));
    }

    /** Hands a purchase flow result to the purchases listener. */
    public void e(g_2 result) {
        if (d.listener != null) {
            d.listener.h(result, null);
        }
    }

    /** Runs a store call off the main thread; onTimeout runs if it is not done in time. */
    public <T> Future<T> f(Callable<T> call, long timeoutMillis, Runnable onTimeout) {
        if (p == null) {
            p = Executors.newCachedThreadPool();
        }
        try {
            Future<T> future = p.submit(call);
            main.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    Log.w("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            Log.w("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    /** The result for a store call that could not start. */
    public g_2 h() {
        return a == 0 || a == 3 ? t.m : t.k;
    }

    /** Delivers a store answer on the main thread. */
    void answer(Runnable delivery) {
        main.post(delivery);
    }

    /** The connection to the store. */
    public class a_2 implements ServiceConnection {
        public final Object a = new Object();
        /** Set when the client ends the connection. */
        public boolean b_4;
        public e_2 c;

        a_2(e_2 listener) {
            c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (a) {
                if (b_4) {
                    return;
                }
                // The purchase list only marks the connection as live; in Play Billing this field
                // holds the Play Store's billing service.
                f = purchases;
                d_2.this.a = 2;
                // Every feature is reported as supported without asking the store, whereas Play
                // Billing checks each API version with the Play Store service.
                h = i = j = l = true;
                if (c != null) {
                    c.a(t.l);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (a) {
                f = null;
                d_2.this.a = 0;
                if (c != null) {
                    c.b();
                }
            }
        }
    }

    /** Passes purchase updates to the listener until it is stopped. */
    public static class BroadcastManager {
        /**
         * Only holds the listener; Play Billing's BroadcastManager also registers a receiver for
         * the store's purchase-update broadcasts.
         */
        public h_2 listener;

        BroadcastManager(h_2 listener) {
            this.listener = listener;
        }

        public void a() {
            listener = null;
        }
    }
}

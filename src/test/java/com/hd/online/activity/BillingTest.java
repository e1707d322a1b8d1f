/*
 * Checks the two purchase screens against a billing setup that has nothing to sell.
 * PremiumAccessActivity reports the premium subscription as unpaid and refuses a purchase seeded
 * into d_2.purchases. Its close button leads to MainActivity only when dontclose is 0. ProActivity
 * binds the PlayStore stub below through Robolectric's bind-service shadow and starts with vip
 * true. vip must end up false both when the product is not owned and when a purchase result fails
 * verification against mechant_id.
 */
package com.hd.online.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import b.c.a.a.d_2;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.IInAppBillingService;
import com.hd.online.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * vip is always read with a default of true, so a false result proves the code stored false.
     */
    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);

    @Before
    public void seed() {
        Host.seedPrefs(ctx);
    }

    @After
    public void emptyStore() {
        // purchases is static, so a purchase seeded in one test would otherwise still be there in
        // the next.
        d_2.purchases.clear();
    }

    ActivityController<PremiumAccessActivity> premium(String dontclose) {
        // dontclose decides where close leads: 0 starts MainActivity, while 1 only finishes.
        Intent intent = new Intent(ctx, PremiumAccessActivity.class).putExtra("dontclose", dontclose);
        return Robolectric.buildActivity(PremiumAccessActivity.class, intent).setup();
    }

    @Test
    public void premiumFromSplashIsUnpaidAndClosesToMain() {
        PremiumAccessActivity activity = premium("0").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subscribe Status of premium = false", activity.listView.getAdapter().getItem(0));
        assertFalse(prefs.getBoolean("vip", true));
        activity.closeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumWithDontCloseOnlyFinishes() {
        PremiumAccessActivity activity = premium("1").get();
        activity.closeButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeTapFindsNoProduct() {
        PremiumAccessActivity activity = premium("0").get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.upgradeAllButton.performClick();
        Host.waitFor(() -> "Subscribe Item premium not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void givenPurchaseIsRefusedWithNoStoredKey() throws Exception {
        // A purchase of premium with a signature but no stored key to check it against, so it is
        // refused and vip stays false.
        d_2.purchases.add(new Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"t1\"}", "c2lnbmF0dXJl"));
        premium("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("vip", true));
    }

    /** The Play Store's billing service as the library binds it: it owns nothing and records what it is asked to sell. */
    static class PlayStore extends IInAppBillingService.Stub {
        /**
         * Every buy method records its sku here, whichever of the three the library calls.
         */
        final List<String> buyRequests = new ArrayList<>();

        /**
         * Every bundle carries empty purchase and signature lists, so queries made through this
         * stub find nothing owned.
         */
        Bundle answer(int code) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", code);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
            return bundle;
        }

        public int isBillingSupported(int v, String p, String type) { return 0; }
        public Bundle getSkuDetails(int v, String p, String type, Bundle skus) { return answer(0); }
        /**
         * Buy requests answer with code 4 and no buy intent, so no purchase flow starts; only the
         * recorded sku is checked.
         */
        public Bundle getBuyIntent(int v, String p, String sku, String type, String payload) { buyRequests.add(sku); return answer(4); }
        public Bundle getPurchases(int v, String p, String type, String token) { return answer(0); }
        public int consumePurchase(int v, String p, String token) { return 8; }
        public int stub(int v, String p, String type) { return 0; }
        public Bundle getBuyIntentToReplaceSkus(int v, String p, List<String> old, String sku, String type, String payload) { buyRequests.add(sku); return answer(4); }
        public Bundle getBuyIntentExtraParams(int v, String p, String sku, String type, String payload, Bundle extra) { buyRequests.add(sku); return answer(4); }
        public Bundle getPurchaseHistory(int v, String p, String type, String token, Bundle extra) { return answer(0); }
        public int isBillingSupportedExtraParams(int v, String p, String type, Bundle extra) { return 0; }
    }

    /**
     * JUnit builds a new instance for every test, so buyRequests starts empty each time.
     */
    PlayStore store = new PlayStore();

    ActivityController<ProActivity> pro(String merchantId) {
        // mechant_id is the key name spelled as the app reads it; vip_key names the product that
        // the upgrade buys.
        Host.pref(ctx, "mechant_id", merchantId);
        Host.pref(ctx, "vip_key", "vip_lifetime");
        // vip starts true, so a false value later can only come from the activity's own check.
        prefs.edit().putBoolean("vip", true).commit();
        // A bind to the component com.android.vending/Billing receives this stub as its binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Billing"), store);
        return Robolectric.buildActivity(ProActivity.class).setup();
    }

    @Test
    public void proWithMerchantKeyFindsProductNotOwned() {
        ActivityController<ProActivity> controller = pro("merchant-key");
        assertNotNull(controller.get().billingProcessor);
        Host.waitFor(() -> controller.get().billingProcessor.isInitialized());
        // The pause and resume run after initialisation, and the vip check below depends on them.
        controller.pause().resume();
        assertFalse(prefs.getBoolean("vip", true));
    }

    @Test
    public void proPurchaseResultNotSignedByMerchantKeyIsRefused() {
        ActivityController<ProActivity> controller = pro("merchant-key");
        Host.waitFor(() -> controller.get().billingProcessor.isInitialized());
        Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"vip_lifetime\"}").putExtra("INAPP_DATA_SIGNATURE", "c2ln");
        // Delivers a purchase result as if the buy flow had returned, carrying a signature that
        // does not verify against merchant-key.
        controller.get().onActivityResult(32459, Activity.RESULT_OK, data);
        controller.pause().resume();
        assertFalse(prefs.getBoolean("vip", true));
    }

    @Test
    public void proUpgradeAsksLibraryToPurchaseVipKey() {
        ActivityController<ProActivity> controller = pro("merchant-key");
        Host.waitFor(() -> controller.get().billingProcessor.isInitialized());
        controller.get().upgradeButton.performClick();
        // A single request for the vip_key product shows the button asked the bound service to buy
        // exactly that.
        assertEquals(List.of("vip_lifetime"), store.buyRequests);
    }
}

/*
 * Shows a premium-upgrade screen built on the Play Billing library, and keeps a per-product
 * boolean map in the "MyPref" preferences file in step with the user's "subs" purchases. onCreate
 * connects a billing client and reconciles the stored flags against the purchases it queries.
 * Buttons and list taps check those flags and, when a product is not yet set, start a purchase.
 * When the client is not ready, that purchase waits for a rebuilt client to connect. Purchase
 * results come back through h into processPurchases, which verifies, acknowledges and stores each
 * flag. updateVipFlag then copies the first product's flag into "vip" in the package-named
 * preferences and may forward to MainActivity; onDestroy ends the connection.
 */
package com.hd.online.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.movie.detail.CancelClickListener;

import b.c.a.a.a0;
import b.c.a.a.b_2;
import b.c.a.a.c0;
import b.c.a.a.c_2;
import b.c.a.a.d_2;
import b.c.a.a.e_2;
import b.c.a.a.f_2;
import b.c.a.a.g0;
import b.c.a.a.g_2;
import b.c.a.a.h_2;
import b.c.a.a.i_2;
import b.c.a.a.k_2;
import b.c.a.a.l_2;
import b.c.a.a.n;
import b.c.a.a.t;
import b.c.a.a.y;
import b.f.b.c.a_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.hd.online.MainActivity;
import com.quick.mycalculator.R;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class PremiumAccessActivity extends AppCompatActivity implements h_2,
        View.OnClickListener {
    /**
     * Holds the "dontclose" extra. Only the exact value "0" makes updateVipFlag forward a
     * subscribed user to MainActivity and close this screen. onCreate replaces this default with
     * the raw extra, which is null when the caller sent none.
     */
    public String  dontCloseExtra = "0";
    public ListView listView;
    /**
     * Static product ids, shared by every instance. A product's position in this list is the plan
     * index used by the buttons, the list rows and processPurchases. Each id string is also the
     * key of that product's flag in the "MyPref" preferences.
     */
    public static ArrayList<String> premiumProductIds = new ArrayList<String>() {{
        add("premium");
    }};
    /**
     * Static backing list of statusAdapter. refreshSubscriptionStatus rebuilds it in
     * premiumProductIds order, so row N of the ListView always describes product N.
     */
    public static ArrayList<String>subscriptionStatusLines = new ArrayList<>();
    public ArrayAdapter<String> statusAdapter;
    /**
     * Each click that finds the client not ready replaces it with a freshly built one. onDestroy
     * ends whichever instance is current at that point.
     */
    public c_2 billingClient;
    public Button upgradeAllButton;
    public ImageView closeButton;
    public Button upgradeMonthButton;

    /**
     * Written by the button before any launch, because the connection callback runs afterwards and
     * reads this field, not a local copy, to pick the product.
     */
    public int selectedPlanIndex = 0;
    public Button upgradeYearButton;

    /**
     * Every pause shows a StartApp ad. That includes leaving for the purchase screen or for
     * MainActivity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StartAppAd.showAd(this);
    }

    /**
     * Mirrors the first product's "MyPref" flag into the "vip" key of the preferences file named
     * after the package, using commit so the value is written before any navigation starts. The
     * subscribed branch may also open MainActivity and finish this activity.
     */
    public final void updateVipFlag() {
        if(isSubscribed(premiumProductIds.get(0))){
            Context paramContext = getApplicationContext();
            SharedPreferences sharedPrefs = paramContext.getSharedPreferences(paramContext.getPackageName(), 0);
            Boolean valueOf = Boolean.valueOf(true);
            SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
            prefsEditor.putBoolean("vip", valueOf);
            prefsEditor.commit();
            // Any value other than "0" keeps the user here after "vip" is set, for example when
            // the screen was opened from inside the app.
            if(dontCloseExtra.equals("0")){
                Intent intent =  new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }

        }else{
            // Writing false explicitly, rather than leaving the key alone, means a flag cleared by
            // reconciliation also revokes a "vip" value saved earlier.
            Context paramContext = getApplicationContext();
            SharedPreferences sharedPrefs = paramContext.getSharedPreferences(paramContext.getPackageName(), 0);
            Boolean valueOf = Boolean.valueOf(false);
            SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
            prefsEditor.putBoolean("vip", valueOf);
            prefsEditor.commit();
        }
    }

    /**
     * Reads from "MyPref", not from the package-named file that holds "vip". An id that was never
     * stored counts as not subscribed.
     */
    public final boolean isSubscribed(String subscriptionId) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        return prefs.getBoolean(subscriptionId, false);
    }
    /**
     * Handles each purchase whose productId appears in premiumProductIds; purchases for other ids
     * are skipped. The branch depends on purchase.a(): 1 verifies the purchase, then acknowledges
     * or records it; 2 only reports that it is pending; 0 clears the stored flag and refreshes the
     * status.
     */
    public void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // indexOf gives -1 for ids not offered here. The same index is reused in every lookup
            // below, including the acknowledgement callback that runs later.
            int index = premiumProductIds.indexOf(purchase.c.optString("productId"));
            if (index > -1) {
                if (purchase.a() == 1) {
                    String purchaseData = purchase.a;
                    String signature = purchase.b;
                    boolean valid = false;
                    try {
                        Context paramContext = getApplicationContext();

                        SharedPreferences sharedPrefs = paramContext.getSharedPreferences(paramContext.getPackageName(), 0);
                        // The name of the preferences key is stored Base64-encoded and decoded at
                        // runtime. A decoding exception leaves apiKey at its initial value, and an
                        // encoding error sets it to null.
                        String apiKey = "";
                        try{
                            byte[] data = Base64.decode("YXBpX2tleQ==", Base64.DEFAULT);
                            try {
                                apiKey= new String(data, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                apiKey=null;
                            }
                        }catch (Exception e){

                        }
                        // The value read under that key is itself Base64-decoded into keyStrez.
                        // When the key is missing, the default "" passes through to the check
                        // below.
                        String storedKey = sharedPrefs.getString(apiKey, "");
                        String keyStrez = "";
                        try{
                            byte[] data = Base64.decode(storedKey, Base64.DEFAULT);
                            try {
                                keyStrez = new String(data, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                keyStrez=null;
                            }
                        }catch (Exception e){

                        }

                        // The boolean result of a_2.z0, given the decoded string, the raw purchase
                        // JSON and its signature, alone decides whether the purchase is accepted.
                        // An IOException from the block counts as invalid.
                        valid = a_2.z0(keyStrez, purchaseData, signature);
                    } catch (IOException e) {
                        valid=false;
                    }
                    if (valid) {
                        //if item is purchased and not Acknowledged
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            JSONObject jo = purchase.c;
                            // Takes the token from "token" when present and falls back to
                            // "purchaseToken".
                            String purchaseToken =
                                    jo.optString("token", jo.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            b.c.a.a.a_2 params =  new b.c.a.a.a_2(null);
                            params.a = purchaseToken;
                            // Runs when the acknowledgement completes. Only result code 0 stores
                            // the flag, shows a toast, updates "vip", refreshes the list and then
                            // opens MainActivity. This path opens MainActivity even when
                            // dontCloseExtra is not "0".
                            b_2 acknowledgePurchaseResponseListener = new b_2() {
                                @Override
                                public void a(g_2 billingResult) {
                                    if (billingResult.a == 0) {
                                        setSubscribed(premiumProductIds.get(index),true);
                                        Toast.makeText(getApplicationContext(),premiumProductIds.get(index)+" Item Subscribed", Toast.LENGTH_SHORT).show();
                                        updateVipFlag();
                                        refreshSubscriptionStatus();
                                        Intent intent =  new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            };
                            c_2 billingClient = PremiumAccessActivity.this.billingClient;
                            d_2 client = (d_2)billingClient;
                            // Each failed guard reports a fixed t result straight to the listener
                            // without sending any request: first client.a(), then an empty token,
                            // then client.l.
                            if (!client.a()) {
                                acknowledgePurchaseResponseListener.a(t.m);
                            } else if (TextUtils.isEmpty(params.a)) {
                                b.f.b.b.e.g.b_2.f("BillingClient", "Please provide a valid purchase token.");
                                acknowledgePurchaseResponseListener.a(t.j);
                            } else if (!client.l) {
                                acknowledgePurchaseResponseListener.a(t.b_4);
                            } else if (client.f(new c0(client, params,
                                    acknowledgePurchaseResponseListener), 30000L, new g0(acknowledgePurchaseResponseListener))== null) {
                                acknowledgePurchaseResponseListener.a(client.h());
                            }
                        } else if(!isSubscribed(premiumProductIds.get(index))){
                            setSubscribed(premiumProductIds.get(index),true);
                            Toast.makeText(getApplicationContext(),premiumProductIds.get(index)+" Item Subscribed.", Toast.LENGTH_SHORT).show();
                            updateVipFlag();
                            refreshSubscriptionStatus();
                        }
                    }else{
                        // Reached when verification fails; nothing is stored and the flag keeps
                        // its previous value.
                        Toast.makeText(getApplicationContext(),"Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    }
                } else if (purchase.a() == 2) {
                    // A pending purchase leaves the stored flag untouched, so access is neither
                    // granted nor revoked until a later state arrives.
                    Toast.makeText(getApplicationContext(), premiumProductIds.get(index)+" Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                } else if (purchase.a() == 0) {

                    // State 0 clears the flag and runs updateVipFlag, which then writes "vip"
                    // false when this is the first product.
                    setSubscribed(premiumProductIds.get(index),false);
                    Toast.makeText(getApplicationContext(),  premiumProductIds.get(index)+" Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    updateVipFlag();
                    refreshSubscriptionStatus();
                }
            }
        }
    }
    /**
     * Queries SkuDetails of type "subs" for one id, then builds purchase params in the response
     * callback and opens ProxyBillingActivity with the buy intent it obtains. Every failure on the
     * way either shows a toast or reports a t or g_2 result through launchClient.e, and nothing is
     * thrown back to the click handler.
     */
    public final void launchSubscriptionFlow(String SKU_ID) {
        List<String> skuList = new ArrayList<>();
        skuList.add(SKU_ID);
        // This copy, not skuList, is what the query task below receives.
        ArrayList<String> skuListCopy = new ArrayList<>(skuList);

        d_2 featureCheckClient = (d_2)billingClient;
        // Checks that the client supports subscriptions
        if((!featureCheckClient.a() ? t.m : featureCheckClient.h ? t.l : t.i).a == 0){
            i_2 skuDetailsResponseListener = new i_2() {
                @Override
                public void a(@NonNull g_2 result, List<SkuDetails> list) {
                    // Only the first SkuDetails returned is used, so the purchase always covers
                    // exactly one product.
                    if (result.a == 0) {
                        if(list!=null && list.size()>0){
                            SkuDetails mySkuDetails = list.get(0);
                            ArrayList<SkuDetails> mSkuDetailSet = new ArrayList<>();
                            mSkuDetailSet.add(mySkuDetails);
                            if (mSkuDetailSet.isEmpty()) {
                                throw new IllegalArgumentException("SkuDetails must be provided.");
                            }
                            for (SkuDetails skuDetails : mSkuDetailSet) {
                                if (skuDetails == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            if (mSkuDetailSet.size() > 1) {
                                SkuDetails firstDetails = mSkuDetailSet.get(0);
                                String type = firstDetails.b();
                                for (SkuDetails skuDetails : mSkuDetailSet) {
                                    if (!type.equals(skuDetails.b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = firstDetails.c();
                                if (TextUtils.isEmpty(packageName)) {
                                    for (SkuDetails skuDetails : mSkuDetailSet) {
                                        if (!TextUtils.isEmpty(skuDetails.c())) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                } else {
                                    for (SkuDetails skuDetails : mSkuDetailSet) {
                                        if (!packageName.equals(skuDetails.c())) {
                                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                                        }
                                    }
                                }
                            }
                            // Every optional param except the SkuDetails list f is null, zero or
                            // false. So below, hasOldSku is false and only keys derived from the
                            // SKU or from client flags can reach the extras.
                            f_2 purchaseParams = new f_2(null);
                            purchaseParams.a = null;
                            purchaseParams.d = null;
                            purchaseParams.b = null;
                            purchaseParams.c = null;
                            purchaseParams.e = 0;
                            purchaseParams.f = mSkuDetailSet;
                            purchaseParams.g = false;
                            PremiumAccessActivity activity = PremiumAccessActivity.this;
                            d_2 launchClient = (d_2) activity.billingClient;
                            // This readiness check repeats at launch time because the connection
                            // may have changed since the query was sent.
                            if (!launchClient.a()) {
                                launchClient.e(t.m);
                            } else {
                                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                                skuDetailsList.addAll(purchaseParams.f);
                                SkuDetails firstSku = skuDetailsList.get(0);
                                String skuType = firstSku.b();
                                // A "subs" SKU on a client whose h flag is false is refused with
                                // t.o before any buy intent is requested.
                                if (skuType.equals("subs") && !launchClient.h) {
                                    b.f.b.b.e.g.b_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                    launchClient.e(t.o);
                                } else {
                                    boolean hasOldSku = purchaseParams.b != null;
                                    // Since b was set to null, hasOldSku is false here. This
                                    // condition passes without consulting launchClient.i.
                                    if (!hasOldSku || launchClient.i) {
                                        // allHavePackageName becomes false as soon as any
                                        // SkuDetails reports an empty c().
                                        boolean allHavePackageName = true;
                                        for (SkuDetails skuDetails : purchaseParams.f) {
                                            if (skuDetails.c().isEmpty()) {
                                                allHavePackageName = false;
                                                break;
                                            }
                                        }
                                        // If any extra param is set, or every SKU has a package
                                        // name, a client whose j flag is false gets t.h and the
                                        // launch stops.
                                        if ((purchaseParams.g || purchaseParams.a != null || purchaseParams.d != null
                                                || purchaseParams.e != 0 || allHavePackageName) && !launchClient.j) {
                                            b.f.b.b.e.g.b_2.f("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            launchClient.e(t.h);
                                            return;
                                        }
                                        // Joins the SkuDetails string forms with ", " for the log
                                        // line only. For example, two entries A and B give "A, B".
                                        String skuNames = "";
                                        for (int i = 0; i < skuDetailsList.size(); i++) {
                                            skuNames = skuNames + skuDetailsList.get(i);
                                            if (i < skuDetailsList.size() - 1) {
                                                skuNames = skuNames + ", ";
                                            }
                                        }
                                        b.f.b.b.e.g.b_2.c("BillingClient",
                                                "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                        Future future;
                                        // With j set, all options travel in an extras Bundle to an
                                        // l_2 task. Otherwise a k_2 or n task is used, depending
                                        // on hasOldSku, and extras are not sent.
                                        if (launchClient.j) {
                                            Bundle extras = new Bundle();
                                            extras.putString("playBillingLibraryVersion", launchClient.b_4);
                                            if (purchaseParams.e != 0) {
                                                extras.putInt("prorationMode", purchaseParams.e);
                                            }
                                            if (!TextUtils.isEmpty(purchaseParams.a)) {
                                                extras.putString("accountId", purchaseParams.a);
                                            }
                                            if (!TextUtils.isEmpty(purchaseParams.d)) {
                                                extras.putString("obfuscatedProfileId", purchaseParams.d);
                                            }
                                            if (purchaseParams.g) {
                                                extras.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(purchaseParams.b)) {
                                                extras.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{purchaseParams.b})));
                                            }
                                            if (!TextUtils.isEmpty(purchaseParams.c)) {
                                                extras.putString("oldSkuPurchaseToken", purchaseParams.c);
                                            }
                                            // "enablePendingPurchases" is added only when the
                                            // client's l and o flags are both set.
                                            if (launchClient.l && launchClient.o) {
                                                extras.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (!firstSku.b.optString("skuDetailsToken").isEmpty()) {
                                                extras.putString("skuDetailsToken",
                                                        firstSku.b.optString("skuDetailsToken"));
                                            }
                                            if (!TextUtils.isEmpty(firstSku.c())) {
                                                extras.putString("skuPackageName", firstSku.c());
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extras.putString("accountName", null);
                                            }
                                            // The first SKU is the main item. Any further ones
                                            // would be passed by their a() ids under
                                            // "additionalSkus"; with one SKU, as here, the key is
                                            // omitted.
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                for (int i = 1; i < skuDetailsList.size(); i++) {
                                                    additionalSkus.add(skuDetailsList.get(i).a());
                                                }
                                                extras.putStringArrayList("additionalSkus", additionalSkus);
                                            }
                                            // Picks 9 when l is set, otherwise 7 when g is set,
                                            // otherwise 6. Since g is false here, the result is 9
                                            // or 6.
                                            int apiVersion = launchClient.l ? 9 : purchaseParams.g ? 7 : 6;
                                            future = launchClient.f(new l_2(launchClient, apiVersion, firstSku, skuType, purchaseParams, extras), 5000L, null);
                                        } else {
                                            future = hasOldSku ? launchClient.f(new k_2(launchClient, purchaseParams, firstSku), 5000L, null)
                                                    : launchClient.f(new n(launchClient, firstSku, skuType), 5000L, null);
                                        }
                                        try {
                                            // Blocks for at most 5000 ms waiting for the bundle. A
                                            // timeout or cancellation reports t.n, and any other
                                            // exception reports t.m.
                                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // A non-zero code read from the bundle is wrapped,
                                            // together with the bundle's debug message, in a g_2
                                            // result that goes through e(). In that case no
                                            // purchase screen opens.
                                            int responseCode = b.f.b.b.e.g.b_2.a(buyIntentBundle, "BillingClient");
                                            String debugMessage = b.f.b.b.e.g.b_2.e(buyIntentBundle, "BillingClient");
                                            if (responseCode != 0) {
                                                b.f.b.b.e.g.b_2.f("BillingClient",
                                                        "Unable to buy item, Error response code: " + responseCode);
                                                g_2.a_2 resultBuilder = g_2.a();
                                                resultBuilder.a = responseCode;
                                                resultBuilder.b = debugMessage;
                                                launchClient.e(resultBuilder.a());
                                                return;
                                            }
                                            // ProxyBillingActivity receives the client's result
                                            // receiver q and the BUY_INTENT PendingIntent. The
                                            // outcome of the purchase is not returned to this
                                            // method.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("result_receiver", launchClient.q);
                                            intent.putExtra("BUY_INTENT",
                                                    (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            b.f.b.b.e.g.b_2.f("BillingClient",
                                                    "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                            launchClient.e(t.n);
                                            return;
                                        } catch (Exception e) {
                                            b.f.b.b.e.g.b_2.f("BillingClient",
                                                    "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                            launchClient.e(t.m);
                                            return;
                                        }
                                        return;
                                    }
                                    // Reached only when hasOldSku is true and the client's i flag
                                    // is false.
                                    b.f.b.b.e.g.b_2.f("BillingClient",
                                            "Current client doesn't support subscriptions update.");
                                    launchClient.e(t.p);
                                }
                            }
                        }else{
                            // Also shown when the query returns a null list, since list is only
                            // read after the null check.
                            Toast.makeText(getApplicationContext(),"Subscribe Item " + SKU_ID + " not Found", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext()," Error " + result.b, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // Sends the SkuDetails query. When client.a() is false, the listener gets t.m with no
            // list.
            d_2 queryClient = (d_2)billingClient;
            if (!queryClient.a()) {
                skuDetailsResponseListener.a(t.m, null);
            } else if (TextUtils.isEmpty("subs")) {
                b.f.b.b.e.g.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuDetailsResponseListener.a(t.g, null);
            } else {
                // The y task carries the "subs" type, the id copy and the listener, with a 30000
                // ms value and an a0 fallback. A null return from f reports client.h() to the
                // listener.
                if (queryClient.f(new y(queryClient, "subs", skuListCopy,
                        null, skuDetailsResponseListener), 30000L, new a0(skuDetailsResponseListener)) == null) {
                    skuDetailsResponseListener.a(queryClient.h(), null);
                }
            }

        }else{
            // Shown when the support check above gives a non-zero code, including when the client
            // is not ready.
            Toast.makeText(getApplicationContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds one line per product, for example "Subscribe Status of premium = true", and
     * notifies the adapter. statusAdapter must already exist, which onCreate ensures before its
     * first direct call.
     */
    public final void refreshSubscriptionStatus() {
        subscriptionStatusLines.clear();
        for (String sku : premiumProductIds) {
            subscriptionStatusLines.add("Subscribe Status of " + sku + " = " + isSubscribed(sku));
        }
        statusAdapter.notifyDataSetChanged();
    }
    @Override
    public void h(g_2 billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if ((responseCode == 0) && purchases != null) {
            processPurchases(purchases);
        }else if (responseCode ==
                7) {
            List<Purchase> queryPurchasesList = billingClient.c("subs").a;
            if(queryPurchasesList!=null){
                processPurchases(queryPurchasesList);

            }

        }else if (responseCode ==
                1) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the flag under the product id in "MyPref". commit writes synchronously, so
     * isSubscribed called right afterwards sees the new value.
     */
    public final void setSubscribed(String subscriptionId, boolean status) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(subscriptionId, status);
        editor.commit();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpgradeAll:
                selectedPlanIndex=0;
                // Only this button also calls updateVipFlag when already subscribed, so that path
                // can send the user on to MainActivity.
                if(isSubscribed(premiumProductIds.get(0))){
                    Toast.makeText(getApplicationContext(), premiumProductIds.get(selectedPlanIndex)+" is Already Subscribed", Toast.LENGTH_SHORT).show();
                    updateVipFlag();
                     return;
                }
                if (billingClient.a()) {
                    launchSubscriptionFlow(premiumProductIds.get(selectedPlanIndex));
                }else {
                    // The replacement client is built exactly as in onCreate, with this activity
                    // receiving purchase updates. The previous instance is simply overwritten in
                    // the field.
                    c_2.a_2 builder= c_2.b(this);
                    builder.a = true;
                    builder.c=  this;
                    billingClient = builder.a();
                    e_2 stateListener = new  e_2() {
                        @Override
                        public void a(g_2 billingResult) {
                            if (billingResult.a == 0) {
                                // selectedPlanIndex is read when the connection completes. A
                                // different button pressed in between changes which product is
                                // launched.
                                launchSubscriptionFlow(premiumProductIds.get(selectedPlanIndex));
                            }else{
                                Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void b() {

                        }

                    };
                    billingClient.d(stateListener);
                }
                break;
            case R.id.btnUpgradeMonth:
                selectedPlanIndex=1;
                // Unlike the first button, an existing flag here only shows the toast and leaves
                // "vip" and navigation alone.
                if(isSubscribed(premiumProductIds.get(1))){
                    Toast.makeText(getApplicationContext(), premiumProductIds.get(selectedPlanIndex)+" is Already Subscribed", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (billingClient.a()) {
                    launchSubscriptionFlow(premiumProductIds.get(selectedPlanIndex));
                }else {
                    c_2.a_2 builder= c_2.b(this);
                    builder.a = true;
                    builder.c=  this;
                    billingClient = builder.a();
                    e_2 stateListener = new  e_2() {
                        @Override
                        public void a(g_2 billingResult) {
                            if (billingResult.a == 0) {
                                launchSubscriptionFlow(premiumProductIds.get(selectedPlanIndex));
                            }else{
                                Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void b() {

                        }

                    };
                    billingClient.d(stateListener);
                }
                break;
            case R.id.btnUpgradeYear:
                selectedPlanIndex=2;
                // Follows the same pattern as the month button, using plan index 2.
                if(isSubscribed(premiumProductIds.get(2))){
                    Toast.makeText(getApplicationContext(), premiumProductIds.get(selectedPlanIndex)+" is Already Subscribed", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (billingClient.a()) {
                    launchSubscriptionFlow(premiumProductIds.get(selectedPlanIndex));
                }else {
                    c_2.a_2 builder= c_2.b(this);
                    builder.a = true;
                    builder.c=  this;
                    billingClient = builder.a();
                    e_2 stateListener = new  e_2() {
                        @Override
                        public void a(g_2 billingResult) {
                            if (billingResult.a == 0) {
                                launchSubscriptionFlow(premiumProductIds.get(selectedPlanIndex));
                            }else{
                                Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void b() {
                        }

                    };
                    billingClient.d(stateListener);
                }
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        closeButton = findViewById(R.id.btnCancel);
        upgradeAllButton = findViewById(R.id.btnUpgradeAll);
        upgradeMonthButton = findViewById(R.id.btnUpgradeMonth);
        upgradeYearButton = findViewById(R.id.btnUpgradeYear);
        upgradeAllButton.setOnClickListener(this);
        upgradeMonthButton.setOnClickListener(this);
        upgradeYearButton.setOnClickListener(this);
        closeButton.setOnClickListener(new CancelClickListener(this));

        Intent intent =  getIntent();
        // Replaces the "0" default, so dontCloseExtra is null when the extra is missing.
        dontCloseExtra = intent.getStringExtra("dontclose");
        listView = findViewById(R.id.listview);

        c_2.a_2 builder= c_2.b(this);
        builder.a = true;
        builder.c=  this;
        billingClient = builder.a();
        // Connection callback that reconciles stored flags with the current "subs" purchases. It
        // reacts only to code 0, and other results leave every flag as it was.
        e_2 stateListener = new e_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.a == 0) {
                    List<Purchase> queryPurchasesList = billingClient.c("subs").a;
                    if(queryPurchasesList!=null && queryPurchasesList.size()>0){
                        // processPurchases runs first, for verification, acknowledgement and
                        // toasts. The loop below then sets the flags again directly from each
                        // purchase's state.
                        processPurchases(queryPurchasesList);
                    }
                    ArrayList<Integer> activeSubscription = new ArrayList<Integer>();

                    if(queryPurchasesList!=null && queryPurchasesList.size()>0){
                        for (Purchase purchase : queryPurchasesList) {
                            String productId = purchase.c.optString("productId");
                            int index = premiumProductIds.indexOf(productId);
                            if (index > -1) {
                                activeSubscription.add(index);
                                // State 1 stores true here at once, even while an acknowledgement
                                // started above is still outstanding; any other state stores
                                // false.
                                if (purchase.a() == 1) {
                                    setSubscribed(premiumProductIds.get(index), true);
                                }else{
                                    setSubscribed(premiumProductIds.get(index),false);
                                }
                            }
                        }
                        // Products that no returned purchase mentions are cleared. For example, a
                        // list that holds only foreign ids sets "premium" to false.
                        for (int i = 0; i< premiumProductIds.size(); i++) {
                            if(activeSubscription.indexOf(i)==-1){
                                setSubscribed(premiumProductIds.get(i),false);
                            }
                        }
                    }else{
                        // A null or empty purchase list clears every product. Nothing in this
                        // callback re-runs updateVipFlag or refreshes the list afterwards.
                        for (String productId : premiumProductIds) {
                            setSubscribed(productId,false);

                        }
                    }
                }
            }
            @Override
            public void b() {

            }

        };
        billingClient.d(stateListener);
        // The adapter wraps the static list, so later calls to refreshSubscriptionStatus only need
        // notifyDataSetChanged to update the rows.
        statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, subscriptionStatusLines);
        listView.setAdapter(statusAdapter);
        updateVipFlag();
        refreshSubscriptionStatus();
        // Items selected from list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if(isSubscribed(premiumProductIds.get(position))){
                    Toast.makeText(getApplicationContext(), premiumProductIds.get(position)+" is Already Subscribed", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (billingClient.a()) {
                    launchSubscriptionFlow(premiumProductIds.get(position));
                }else {
                    c_2.a_2 builder= c_2.b(PremiumAccessActivity.this);
                    builder.a = true;
                    builder.c=  PremiumAccessActivity.this;
                    billingClient = builder.a();
                    e_2 stateListener = new  e_2() {
                        @Override
                        public void a(g_2 billingResult) {
                            if (billingResult.a == 0) {
                                // position is the final parameter captured by this callback, so
                                // the tapped row's product is launched even after the connection
                                // delay.
                                launchSubscriptionFlow(premiumProductIds.get(position));
                            }else{
                                Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void b() {

                        }

                    };
                    billingClient.d(stateListener);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            d_2 client = (d_2) billingClient;
            // Ends the billing connection
            try {
                client.d.a();
                d_2.a_2 serviceConnection = client.g;
                if (serviceConnection != null) {
                    synchronized (serviceConnection.a) {
                        serviceConnection.c = null;
                        serviceConnection.b_4 = true;
                    }
                }
                if (client.g != null && client.f != null) {
                    b.f.b.b.e.g.b_2.c("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.g);
                    client.g = null;
                }
                client.f = null;
                ExecutorService executor = client.p;
                if (executor != null) {
                    executor.shutdownNow();
                    client.p = null;
                }
            } catch (Exception e) {
                b.f.b.b.e.g.b_2.f("BillingClient",
                        "There was an exception while ending connection: " + e);
            } finally {
                client.a = 3;
            }
        }
    }
}

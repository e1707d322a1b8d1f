package com.hd.online.activity;

import a.a.b.a.g.h_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.movie.detail.ProFinishClickListener;
import app.movie.detail.ProOpenClickListener;

import b.d.a.a.a.c_2;
import b.d.a.a.a.e_2;
import b.d.a.a.a.g_2;

import com.quick.mycalculator.R;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Upgrade screen. It records whether the product named by "vip_key" is owned as the boolean "vip"
 * in shared preferences, and finishes once it is owned.
 */
public class ProActivity extends Activity implements c_2.c_3 {

    public ImageView cancelButton;
    public Button upgradeButton;

    public c_2 billingProcessor;
    /**
     * Static, so the values loaded in onCreate and onResume are readable without an instance.
     */
    public static String vipKey = "";
    public static String merchantId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        upgradeButton = (Button) findViewById(R.id.btnUpgradeAll);

        upgradeButton.setOnClickListener(new ProOpenClickListener(this));

        cancelButton = (ImageView) findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(new ProFinishClickListener(this));

        Context context = getApplicationContext();
        vipKey = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("vip_key", "");

        Context context2 = getApplicationContext();
        // Read under the key spelled "mechant_id", so the writer must use the same spelling.
        merchantId = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");

        Context context21 = getApplicationContext();
        context21.getSharedPreferences(context21.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");


        // Check whether the Play Store billing service can be bound
        Context context3 = getApplicationContext();
        PackageManager packageManager = context3.getPackageManager();
        // Billing counts as available only if a service in the Play Store package answers this
        // bind action. A null or empty list means it does not.
        Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingIntent.setPackage("com.android.vending");
        List<ResolveInfo> services = packageManager.queryIntentServices(billingIntent, 0);

        boolean available = services != null && services.size() > 0;


        if (!available) {

            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();

        }

        // A processor is created only when the id has at least 2 characters. Otherwise
        // billingProcessor stays null, the onResume check throws into its empty catch, and
        // onActivityResult throws at requireNonNull.
        if (ProActivity.merchantId.length() > 1) {
            // The listener passed here has empty methods and is not this activity, so the c, d, a
            // and b overrides below are not what this processor calls.
            billingProcessor = new c_2(getApplicationContext(), ProActivity.merchantId, new c_2.c_3() {
                @Override
                public void c(@NonNull String productId, @Nullable g_2 details) {


                }

                @Override
                public void d(int errorCode, @Nullable Throwable error) {

                }

                @Override
                public void a() {

                }

                @Override
                public void b() {

                }
            });

            billingProcessor.e();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        vipKey = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("vip_key", "");

        Context context2 = getApplicationContext();
        merchantId = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");

        Context context21 = getApplicationContext();
        context21.getSharedPreferences(context21.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");

        // The catch also absorbs the null processor case. "vip" then keeps its last stored value.
        try {

            if (billingProcessor.i()) {

                boolean isOwned = billingProcessor.h(vipKey);

                if (isOwned) {

                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", true);
                    editor.commit();
                    // finish comes after commit, so the flag is stored before the screen closes.
                    finish();

                } else {
                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", false);
                    editor.commit();
                }

            }

        } catch (Exception ex) {

        }


    }

    /**
     * Only request code 32459 is treated as a purchase result. Other codes, and a null data
     * intent, fall through to the ownership refresh at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        c_2 processor = billingProcessor;
        Objects.requireNonNull(processor);
        boolean handled = true;
        // Result of a purchase flow started by the billing processor
        if (requestCode == 32459) {
            if (data != null) {
                // A missing RESPONSE_CODE defaults to 0, so an OK result without that extra is
                // handled as a successful purchase.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode), Integer.valueOf(responseCode)));
                if (resultCode == RESULT_OK && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean signatureValid;
                        try {
                            // An empty processor.f always fails the check, and any exception from
                            // the check counts as an invalid signature.
                            signatureValid = !TextUtils.isEmpty(processor.f) && h_2.z(productId, processor.f, purchaseData, dataSignature);
                        } catch (Exception e) {
                            signatureValid = false;
                        }
                        if (signatureValid) {
                            String lastPurchaseType = processor.c(processor.b() + ".purchase.last.v2_6", null);
                            // The purchase is stored as "subs" when the type saved under b() +
                            // ".purchase.last.v2_6" starts with "subs" or the JSON has
                            // "autoRenewing". Otherwise it is stored as "inapp".
                            String purchaseType = (!TextUtils.isEmpty(lastPurchaseType) && lastPurchaseType.startsWith("subs")) || purchase.has("autoRenewing") ? "subs" : "inapp";
                            (purchaseType.equals("subs") ? processor.h : processor.g).i(productId, purchaseData, dataSignature);
                            c_2.c_3 handler = processor.i;
                            if (handler != null) {
                                handler.c(productId, new g_2(new e_2(purchaseData, dataSignature)));
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            // Code 102 is reported for a signature mismatch, and 110 for
                            // unreadable purchase JSON or another exception while storing.
                            processor.k(102, null);
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        processor.k(110, e);
                    }
                    // This runs after every OK result, whether the signature matched or not.
                    processor.l(null);
                } else {
                    processor.k(responseCode, null);
                }
            } else {
                Log.e("iabv3", "handleActivityResult: data is null!");
                handled = false;
            }
        } else {
            handled = false;
        }

        if (!handled) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);

            // billingProcessor cannot be null here, because requireNonNull above would already
            // have thrown.
            boolean isOwned = billingProcessor.h(vipKey);

            if (isOwned) {

                Context context1 = getApplicationContext();
                SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("vip", true);
                editor.commit();
                finish();

            } else {
                Context context1 = getApplicationContext();
                SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("vip", false);
                editor.commit();
            }

        }




    }

    @Override
    public void c(@NonNull String productId, @Nullable g_2 details) {


        {


            {


                // c, d, a and b all repeat this same ownership check, so a purchase, an error and
                // either of the other two events each rewrite "vip". An error clears it only if h
                // reports the product as not owned.
                boolean isOwned = billingProcessor.h(vipKey);

                if (isOwned) {


                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", true);
                    editor.commit();

                    finish();

                } else {

                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", false);
                    editor.commit();

                }


            }


        }

    }

    @Override
    public void d(int errorCode, @Nullable Throwable error) {


        {


            {


                boolean isOwned = billingProcessor.h(vipKey);

                if (isOwned) {


                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", true);
                    editor.commit();

                    finish();

                } else {

                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", false);
                    editor.commit();

                }


            }


        }

    }

    @Override
    public void a() {


        {


            {


                boolean isOwned = billingProcessor.h(vipKey);

                if (isOwned) {


                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", true);
                    editor.commit();

                    finish();

                } else {

                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", false);
                    editor.commit();

                }


            }


        }




    }

    @Override
    public void b() {


        {


            {


                boolean isOwned = billingProcessor.h(vipKey);

                if (isOwned) {


                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", true);
                    editor.commit();

                    finish();

                } else {

                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", false);
                    editor.commit();

                }


            }


        }

    }



}

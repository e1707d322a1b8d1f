/*
 * Runs the upgrade screen and keeps a "vip" preference in line with whether the product named by
 * the stored vip_key is owned. onCreate loads the product key and merchant id into static fields.
 * It checks whether the Play Store billing service can be bound, then creates and initializes a
 * BillingProcessor only when a merchant id is stored. onResume and unhandled activity results each
 * ask the processor whether the product is owned. They store the answer as "vip": true finishes
 * the screen, and false keeps it open. The upgrade and cancel buttons hand this activity to
 * separate click listener classes.
 */
package com.hd.online.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.movie.detail.ProFinishClickListener;
import app.movie.detail.ProOpenClickListener;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import com.quick.mycalculator.R;

import java.util.List;
import java.util.Objects;

public class ProActivity extends Activity implements BillingProcessor.IBillingHandler {

    public ImageView cancelButton;
    public Button upgradeButton;

    /**
     * Created in onCreate only when merchantId is longer than one character; otherwise it stays
     * null, which onResume's catch absorbs and onActivityResult turns into a NullPointerException.
     */
    public BillingProcessor billingProcessor;
    /**
     * Static, so every instance shares these values. Both are reloaded from preferences in
     * onCreate and again in each onResume, and vipKey is the product id later given to
     * isPurchased.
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
        merchantId = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");

        Context context21 = getApplicationContext();
        context21.getSharedPreferences(context21.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");


        // Check whether the Play Store billing service can be bound
        Context context3 = getApplicationContext();
        PackageManager packageManager = context3.getPackageManager();
        Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        billingIntent.setPackage("com.android.vending");
        // Asks the package manager for services that answer the billing bind intent on the Play
        // Store package; a null or empty list counts as unavailable.
        List<ResolveInfo> services = packageManager.queryIntentServices(billingIntent, 0);

        boolean available = services != null && services.size() > 0;


        if (!available) {

            // Unavailability only shows a toast: setup continues, and the processor may still be
            // created below.
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();

        }

        // A merchant id of zero or one characters skips creation, so no billing calls are possible
        // from this instance.
        if (ProActivity.merchantId.length() > 1) {
            // The listener passed here has empty methods and is not this activity, so the four
            // handler overrides below are not what this processor calls.
            billingProcessor = new BillingProcessor(getApplicationContext(), ProActivity.merchantId, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {


                }

                @Override
                public void onBillingError(int errorCode, @Nullable Throwable error) {

                }

                @Override
                public void onBillingInitialized() {

                }

                @Override
                public void onPurchaseHistoryRestored() {

                }
            });

            // Initialization starts here; onResume checks isInitialized before it asks about
            // ownership.
            billingProcessor.initialize();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        // Reloads both static values so that the ownership check below uses any key stored since
        // onCreate.
        vipKey = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("vip_key", "");

        Context context2 = getApplicationContext();
        merchantId = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");

        Context context21 = getApplicationContext();
        context21.getSharedPreferences(context21.getPackageName(), Context.MODE_PRIVATE).getString("mechant_id", "");

        // The whole check sits in a try with an empty catch. If billingProcessor is null or any
        // call throws, "vip" keeps its previous value.
        try {

            if (billingProcessor.isInitialized()) {

                // Owned sets "vip" true and finishes the screen. Not owned writes false and keeps
                // the screen open, so a flag set true earlier is cleared.
                boolean isOwned = billingProcessor.isPurchased(vipKey);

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

        } catch (Exception ex) {

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingProcessor processor = billingProcessor;
        // With no processor created (merchant id too short), this throws NullPointerException
        // before any result is looked at.
        Objects.requireNonNull(processor);
        // Results that the processor handles end here with no ownership check; only unhandled
        // results go on to super and the vip update below.
        boolean handled = processor.handleActivityResult(requestCode, resultCode, data);

        if (!handled) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);

            boolean isOwned = billingProcessor.isPurchased(vipKey);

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
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {


        {


            {


                // The four handler methods all repeat this same ownership check, so a purchase, an error and
                // either of the other two events each rewrite "vip". An error clears it only if
                // isPurchased reports the product as not owned.
                boolean isOwned = billingProcessor.isPurchased(vipKey);

                if (isOwned) {


                    Context context1 = getApplicationContext();
                    SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("vip", true);
                    // commit is synchronous and runs before finish, so the flag is already stored
                    // when the screen closes.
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

    /**
     * Neither errorCode nor error is read; only the outcome of isPurchased decides the stored
     * flag.
     */
    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {


        {


            {


                boolean isOwned = billingProcessor.isPurchased(vipKey);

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

    /**
     * The ready state is not stored anywhere; this handler does only the same ownership update as
     * the others.
     */
    @Override
    public void onBillingInitialized() {


        {


            {


                boolean isOwned = billingProcessor.isPurchased(vipKey);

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
    public void onPurchaseHistoryRestored() {


        {


            {


                boolean isOwned = billingProcessor.isPurchased(vipKey);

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

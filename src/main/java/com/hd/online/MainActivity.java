/*
 * Sets up the main screen. On creation it starts the AppLovin SDK, then reads flags from the
 * app-private SharedPreferences file named after the package to decide which ads and dialogs to
 * show, and finally links the bottom navigation bar to the navigation host. "vip" turns off the
 * banner, "showopen" gates an interstitial, "authen" and "newapp" gate an install dialog, and
 * "update", "version" and "link" gate an update dialog. Each step reads the preferences on its own
 * and runs in order within onCreate, so the values must already be stored when the activity
 * starts. A StartApp ad is also requested each time the activity pauses.
 */
package com.hd.online;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ads.AdmobInterstitialLoader;
import app.ads.AdsFactory;
import app.ads.IronSourceBannerListener;
import app.dialogs.ActivityCallbacks;
import app.shared.core.dialogs.ConfirmClickListener;
import app.dialogs.DismissClickListener;
import app.shared.core.dialogs.UpdateDialog;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.quick.mycalculator.R;
import com.startapp.sdk.adsbase.StartAppAd;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so any move away from this activity, not only leaving the app,
        // requests a StartApp ad.
        StartAppAd.showAd(MainActivity.this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //ironsource banner
        IronSourceBannerLayout banner = null;
        // Holds the IronSource banner, or is emptied when the user is marked vip.
        FrameLayout AdBanner = findViewById(R.id.AdBanner);
        //applovin sdk
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        });
        AdsFactory adsFactory = new AdsFactory();
        //banner
        final Boolean[] checkVip = {false};
        // Defaults to false when the key is missing, so the banner shows unless "vip" was stored
        // as true; the one-element array only supplies that default.
        Boolean check = getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("vip", checkVip[0]);
        if (check) {
            // VIP users get no banner, and clearing the container also removes any views the
            // layout placed in it.
            AdBanner.removeAllViews();
        }else{
        // SMART lets the SDK pick a banner size for the device; the banner goes in at index 0,
        // full width and wrapped height.
        banner = IronSource.createBanner(this, ISBannerSize.SMART);
        AdBanner.addView(banner, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // The listener is attached before loadBanner so the load callbacks reach it; it is given
        // the container and factory so it can act on the banner later.
        banner.setBannerListener(new IronSourceBannerListener(adsFactory, banner, this, AdBanner));
        IronSource.loadBanner(banner);}

        //inter

        Context mContext = getApplicationContext();
        // Defaults to "1", so the interstitial loads and shows unless "showopen" holds some other
        // value; all three callbacks are empty, so the ad's outcome changes nothing here.
        String showinter= mContext.getSharedPreferences(mContext.getPackageName(), MODE_PRIVATE).getString("showopen","1");
        if(showinter.equals("1")) {
            AdmobInterstitialLoader loader = new AdmobInterstitialLoader();
            loader.loadAndShow(this, new AdmobInterstitialLoader.AdmobLoadCallback() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onAdFailed() {
                }
            });
        }
        Context Cmcontext = getApplicationContext();
        boolean checkauthenwrong;
        Boolean keyvip=false;
        // A missing "authen" key counts as false, which is the only case that can offer the
        // install dialog.
        checkauthenwrong  =Boolean.valueOf(Cmcontext.getSharedPreferences(Cmcontext.getPackageName(), MODE_PRIVATE).getBoolean("authen",keyvip));
        if(!checkauthenwrong) {
            Context mContext4 = getApplicationContext();
            // The default "1" has length 1, so the dialog appears only when a longer value, such
            // as a link, has been stored; a stored "1" or an empty string shows nothing.
            String newAppLink = mContext4.getSharedPreferences(mContext4.getPackageName(), MODE_PRIVATE).getString("newapp", "1");
            if ((newAppLink).length()>1) {
                ActivityCallbacks callbacks = new ActivityCallbacks();
                // Both buttons get the same callbacks instance, and only the dismiss listener also
                // gets this activity's callback.
                ActivityCallbacks.ActivityCallback callback = new MainActivityCallback();
                try {
                    // Any exception while building or showing the dialog is swallowed, so a
                    // missing view or window just means no dialog.
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so back presses and outside taps leave it open and only the
                    // button listeners can act on it.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.dialog_install);

                    TextView btn_dialog = dialog.findViewById(R.id.btn_dialog);
                    TextView btnCancle = dialog.findViewById(R.id.btnCancle);

                    btn_dialog.setOnClickListener(new ConfirmClickListener(callbacks, this, dialog));

                    btnCancle.setOnClickListener(new DismissClickListener(callbacks, callback, dialog));

                    dialog.show();
                } catch (Exception ignored) {
                }
            }
        }


        try {
            Context mContextC = getApplicationContext();
            // The update check runs only when "update" is exactly "1"; the default "0" skips it.
            String checkup = mContextC.getSharedPreferences(mContextC.getPackageName(), MODE_PRIVATE).getString("update", "0");
            if ((checkup.equals("1"))) {


                // getPackageInfo can throw NameNotFoundException, which the outer catch prints.
                PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;

                Context context = getApplicationContext();
                // A missing "version" defaults to the installed versionName, so the dialog shows
                // only when a different string is stored, e.g. installed "1.0" with stored "1.1".
                String storedVersion = context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).getString("version", version);
                Context context1 = getApplicationContext();
                final String updateLink = context1.getSharedPreferences(context1.getPackageName(), MODE_PRIVATE).getString("link", "");
                try {
                    if ((!storedVersion.equals(version))) {
                        // onCreate already runs on the main thread, so runOnUiThread runs the
                        // runnable at once instead of posting it.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    UpdateDialog dialog = new UpdateDialog();
                                    dialog.show(MainActivity.this, updateLink);
                                } catch (Exception ignored) {
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception p){p.printStackTrace();}

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_setting, R.id.navigation_home, R.id.navigation_tvshow,R.id.navigation_search,R.id.navigation_wishlist)
                .build();
        // Needs the layout set above to contain nav_host_fragment; setupWithNavController then
        // keeps the bottom bar's selection in step with the current destination.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
    }
}

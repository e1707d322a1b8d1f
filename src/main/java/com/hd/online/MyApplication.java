/*
 * Starts the process by installing MultiDex and initializing the Audience Network and Google
 * Mobile Ads SDKs, with Mobile Ads completion reported to InitializationListener.
 * attachBaseContext runs before onCreate, so MultiDex is first installed there, and onCreate logs
 * through SafeDK and calls the DexBridge hook before super.onCreate.
 */
package com.hd.online;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;

public class MyApplication extends Application {
    // Application has no pause callback, so this is never invoked by the framework
    protected void onPause() {
        StartAppAd.showAd(MyApplication.this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/hd/online/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        MultiDex.install(getApplicationContext());
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new InitializationListener(MyApplication.this));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }
}

package com.hd.online;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import b.f.b.b.i.d_2;
import b.f.b.b.i.i_2;
import b.f.d.h_2;
import b.f.d.z.c_2;
import b.f.d.z.j_2;
import b.f.d.z.l.e_2;
import b.f.d.z.l.f_2;
import b.f.d.z.l.g_2;
import b.f.d.z.l.k_2;
import b.f.d.z.l.l_2;
import b.f.d.z.l.m;
import b.f.d.z.l.o;
import app.model.AppState;
import app.ads.UnityInterstitialLoader;
import app.dialogs.UpdateDialog;

import com.hd.online.activity.PremiumAccessActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.quick.mycalculator.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SplashActivity extends AppCompatActivity {
    public String androidId;
    public final Handler splashHandler = new Handler();

    @Override
    protected void onPause() {
        super.onPause();
        StartAppAd.showAd(this);
    }

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static final int DEFAULT_FLAG = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Context c = getApplicationContext();
        SharedPreferences sharedPref = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
        String strui = sharedPref.getString("firsttime", "0");
        if (strui.equals("0")) {
            Context c1 = getApplicationContext();
            SharedPreferences sharedPref1 = c1.getSharedPreferences(c1.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref1.edit();
            long milliseconds = System.currentTimeMillis();
            String time = String.valueOf(milliseconds);
            editor.putString("firsttime", time);
            editor.commit();
        }
        UnityInterstitialLoader unityInterstitialLoader = new UnityInterstitialLoader();
        SharedPreferences prefs1 = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        unityInterstitialLoader.unityGameId = prefs1.getString("unity_gameid", "");
        UnityAds.initialize(this, unityInterstitialLoader.unityGameId, unityInterstitialLoader.unityListener, false);
        h_2.g(getApplicationContext());
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Context c03 = getApplicationContext();
        SharedPreferences sharedPref3 = c03.getSharedPreferences(c03.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = sharedPref3.edit();
        editor3.putString("id_user", androidId);
        editor3.commit();
        Map values = new HashMap<>();
        h_2 firebaseApp = h_2.c();
        firebaseApp.a();
        c_2 config = firebaseApp.g.a(j_2.class).c();
        AppState.getInstance().config = config;
        m fetchMetadata = config.h;
        long developerInterval;
        long minimumInterval;
        synchronized (fetchMetadata.d) {
            long lastFetchTime = fetchMetadata.c.getLong("last_fetch_time_in_millis", -1L);
            int lastFetchStatus = fetchMetadata.c.getInt("last_fetch_status", 0);
            long defaultInterval = k_2.a;
            boolean developerMode = fetchMetadata.c.getBoolean("is_developer_mode_enabled", false);
            long fetchTimeout = fetchMetadata.c.getLong("fetch_timeout_in_seconds", 60L);
            developerInterval = 0L;
            if (fetchTimeout < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", fetchTimeout));
            }
            long minimumFetchInterval = fetchMetadata.c.getLong("minimum_fetch_interval_in_seconds", k_2.a);
            if (minimumFetchInterval < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
            }
            minimumInterval = developerMode ? 0L : 1;
        }

        k_2 fetchHandler = config.f;
        long interval = !fetchHandler.i.c.getBoolean("is_developer_mode_enabled", false) ? minimumInterval : developerInterval;
        fetchHandler.g.b().i(fetchHandler.e, new g_2(fetchHandler, interval))
                .o(b.f.d.z.b_2.a).b(new d_2<Void>() {
            @Override
            public void onComplete(@NonNull i_2<Void> task) {
                if (task.n()) {
                    c_2 config = AppState.getInstance().config;
                    f_2 activeConfig = config.c.c();
                    if (activeConfig != null) {
                        boolean isActiveConfigDifferentFromDefaultConfig;

                        f_2 defaultConfig = config.d.c();
                        if (defaultConfig == null || !activeConfig.d.equals(defaultConfig.d)) {
                            isActiveConfigDifferentFromDefaultConfig = true;
                        } else {
                            isActiveConfigDifferentFromDefaultConfig = false;
                        }
                        if (isActiveConfigDifferentFromDefaultConfig) {
                            e_2 configCache = config.d;
                            synchronized (configCache) {
                                configCache.e = b.f.b.b.b.l_2.E(activeConfig);
                            }

                            configCache.e(activeConfig, false).e(config.b, new b.f.d.z.a_2(config));
                        }
                    }

                    l_2 configCacheClient = AppState.getInstance().config.g;
                    Objects.requireNonNull(configCacheClient);
                    Set hashSet = new HashSet();
                    hashSet.addAll(l_2.a(configCacheClient.a));
                    hashSet.addAll(l_2.a(configCacheClient.b));
                    Map hashMap = new HashMap();
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        String next = (String) it.next();
                        String rawValue = l_2.b(configCacheClient.a, next);
                        o value;
                        if (rawValue != null) {
                            value = new o(rawValue, 2);
                        } else {
                            rawValue = l_2.b(configCacheClient.b, next);
                            if (rawValue != null) {
                                value = new o(rawValue, 1);
                            } else {
                                l_2.c(next, "FirebaseRemoteConfigValue");
                                value = new o("", 0);
                            }
                        }

                        hashMap.put(next, value);

                    }
                    // Copy every remote config value into the shared preferences
                    Iterator it1 = hashMap.keySet().iterator();
                    while (it1.hasNext()) {
                        String next = (String) it1.next();
                        l_2 configCacheClient1 = AppState.getInstance().config.g;
                        String rawValue = l_2.b(configCacheClient1.a, next);
                        if (rawValue == null) {
                            rawValue = l_2.b(configCacheClient1.b, next);
                            if (rawValue == null) {
                                l_2.c(next, "String");
                                rawValue = "";
                            }
                        }

                        values.put(next, rawValue);
                        Context c1 = getApplicationContext();
                        SharedPreferences sharedPref1 = c1.getSharedPreferences(c1.getPackageName(), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = sharedPref1.edit();
                        editor1.putString(next, rawValue);
                        editor1.commit();

                    }
                    int SPLASH_TIME_OUT = 3333;
                    splashHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            IntegrationHelper.validateIntegration(SplashActivity.this);
                            Context c00 = getApplicationContext();
                            SharedPreferences sharedPref00 = c00.getSharedPreferences(c00.getPackageName(), Context.MODE_PRIVATE);
                            String ironSourceKey = sharedPref00.getString("ironsrc_key", "");
                            Context c0 = getApplicationContext();
                            SharedPreferences sharedPref0 = c0.getSharedPreferences(c0.getPackageName(), Context.MODE_PRIVATE);
                            String out = sharedPref0.getString("outlevel", "0");
                            if (out.equals("1")) {
                                try {
                                    PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                                    String newVerName = packageInfo.versionName;
                                    Context c = getApplicationContext();
                                    SharedPreferences sharedPref = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
                                    String vername = sharedPref.getString("version", newVerName);
                                    if (!vername.equals(newVerName)) {
                                        Context c01 = getApplicationContext();
                                        SharedPreferences sharedPref01 = c01.getSharedPreferences(c01.getPackageName(), Context.MODE_PRIVATE);
                                        Context c03 = getApplicationContext();
                                        SharedPreferences sharedPref03 = c03.getSharedPreferences(c03.getPackageName(), Context.MODE_PRIVATE);
                                        String domain2 = sharedPref03.getString("domain2", "");
                                        SharedPreferences.Editor editor01 = sharedPref01.edit();
                                        editor01.putString("domain", domain2);
                                        editor01.commit();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            IronSource.init(SplashActivity.this, ironSourceKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);


                            Context c07 = getApplicationContext();
                            SharedPreferences sharedPref07 = c07.getSharedPreferences(c07.getPackageName(), Context.MODE_PRIVATE);
                            String safezone = sharedPref07.getString("safezone", "1");
                            Context c = getApplicationContext();
                            SharedPreferences sharedPref = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
                            String inad = sharedPref.getString("install_ad", "0");
                            if (inad.equals("0")) {
                                if (!safezone.equals("1")) {
                                    if (safezone.equals("2")) {
                                        Context c2 = getApplicationContext();
                                        SharedPreferences sharedPref2 = c2.getSharedPreferences(c2.getPackageName(), Context.MODE_PRIVATE);
                                        SimpleDateFormat sdf;
                                        String time = sharedPref2.getString("firsttime", String.valueOf(System.currentTimeMillis()));
                                        PrettyTime prettyTime = new PrettyTime(Locale.getDefault());
                                        Date startDate = new Date(Long.valueOf(time));
                                        String strDate1 = prettyTime.format(startDate);
                                        String separator = " ";
                                        String[] tokens = strDate1.split(separator);
                                        int day = 0;
                                        try {
                                            day = Integer.valueOf(tokens[0]);
                                        } catch (Exception e) {
                                        }
                                        if (day < 1 || !tokens[1].equals("days")) {
                                            Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                            intent.putExtra("dontclose", "0");
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            sdf = new SimpleDateFormat("HH");
                                            Calendar calendar = Calendar.getInstance();
                                            String currentTime = sdf.format(calendar.getTime());
                                            int time_num = Integer.parseInt(currentTime);
                                            if (time_num >= 18) {

                                                Context c1 = getApplicationContext();
                                                SharedPreferences sharedPref1 = c1.getSharedPreferences(c1.getPackageName(), Context.MODE_PRIVATE);
                                                Boolean authen = sharedPref1.getBoolean("authen", false);
                                                if (!authen) {
                                                    Context c3 = getApplicationContext();
                                                    SharedPreferences sharedPref3 = c3.getSharedPreferences(c3.getPackageName(), Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor3 = sharedPref3.edit();
                                                    editor3.putBoolean("authen", true);
                                                    editor3.commit();
                                                }

                                                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                                intent.putExtra("dontclose", "0");
                                                startActivity(intent);
                                                finish();
                                            } else {

                                                Context c8 = getApplicationContext();
                                                SharedPreferences sharedPref8 = c8.getSharedPreferences(c8.getPackageName(), Context.MODE_PRIVATE);
                                                Boolean authen = sharedPref8.getBoolean("authen", false);
                                                if (authen) {
                                                    Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                                    intent.putExtra("dontclose", "0");
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Context c1 = getApplicationContext();
                                                    SharedPreferences sharedPref1 = c1.getSharedPreferences(c1.getPackageName(), Context.MODE_PRIVATE);
                                                    String showpause = sharedPref1.getString("showpause", "1");
                                                    if (showpause.equals("1")) {
                                                        new UpdateDialog().showUpdateDialog(SplashActivity.this);
                                                    } else {
                                                        Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                                        intent.putExtra("dontclose", "0");
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            }
                                        }
                                    } else if (safezone.equals("3")) {
                                        SimpleDateFormat sdf;
                                        sdf = new SimpleDateFormat("HH");
                                        Calendar calendar = Calendar.getInstance();
                                        String currentTime = sdf.format(calendar.getTime());
                                        int time = Integer.parseInt(currentTime);
                                        if (time >= 19) {
                                            Context c3 = getApplicationContext();
                                            SharedPreferences sharedPref3 = c3.getSharedPreferences(c3.getPackageName(), Context.MODE_PRIVATE);
                                            Boolean authen = sharedPref3.getBoolean("authen", false);
                                            if (!authen) {
                                                Context c1 = getApplicationContext();
                                                SharedPreferences sharedPref1 = c1.getSharedPreferences(c1.getPackageName(), Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor1 = sharedPref1.edit();
                                                editor1.putBoolean("authen", true);
                                                editor1.commit();
                                            }

                                            Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                            intent.putExtra("dontclose", "0");
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                            intent.putExtra("dontclose", "0");
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        Context c4 = getApplicationContext();
                                        SharedPreferences sharedPref4 = c4.getSharedPreferences(c4.getPackageName(), Context.MODE_PRIVATE);
                                        Boolean authen = sharedPref4.getBoolean("authen", false);
                                        if (!authen) {
                                            Context c01 = getApplicationContext();
                                            SharedPreferences sharedPref01 = c01.getSharedPreferences(c01.getPackageName(), Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor1 = sharedPref01.edit();
                                            editor1.putBoolean("authen", true);
                                            editor1.commit();
                                        }

                                        Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                        intent.putExtra("dontclose", "0");
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    SimpleDateFormat sdf;
                                    sdf = new SimpleDateFormat("HH");
                                    Calendar calendar = Calendar.getInstance();
                                    String currentTime = sdf.format(calendar.getTime());
                                    int time = Integer.parseInt(currentTime);
                                    if (time >= 18) {
                                        Context c5 = getApplicationContext();
                                        SharedPreferences sharedPref5 = c5.getSharedPreferences(c5.getPackageName(), Context.MODE_PRIVATE);
                                        Boolean authen = sharedPref5.getBoolean("authen", false);
                                        if (!authen) {
                                            Context c01 = getApplicationContext();
                                            SharedPreferences sharedPref01 = c01.getSharedPreferences(c01.getPackageName(), Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor01 = sharedPref01.edit();
                                            editor01.putBoolean("authen", true);
                                            editor01.commit();
                                        }

                                        Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                        intent.putExtra("dontclose", "0");
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Context c5 = getApplicationContext();
                                        SharedPreferences sharedPref5 = c5.getSharedPreferences(c5.getPackageName(), Context.MODE_PRIVATE);
                                        Boolean authen = sharedPref5.getBoolean("authen", false);
                                        if (authen) {
                                            Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                            intent.putExtra("dontclose", "0");
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            new UpdateDialog().showUpdateDialog(SplashActivity.this);
                                        }
                                    }
                                }
                            } else {
                                Context c6 = getApplicationContext();
                                SharedPreferences sharedPref6 = c6.getSharedPreferences(c6.getPackageName(), Context.MODE_PRIVATE);
                                Boolean authen = sharedPref6.getBoolean("authen", false);
                                if (authen) {

                                    Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                    intent.putExtra("dontclose", "0");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Context c7 = getApplicationContext();
                                    SharedPreferences sharedPref7 = c7.getSharedPreferences(c7.getPackageName(), Context.MODE_PRIVATE);
                                    String pckg_install = sharedPref7.getString("pkg_íntall", "0");
                                    PackageManager pmInstall = getApplicationContext().getPackageManager();
                                    boolean installed = false;
                                    try {
                                        pmInstall.getPackageInfo(pckg_install, 0);
                                        installed = true;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        installed = false;
                                    }
                                    if (installed) {
                                        Context c2 = getApplicationContext();
                                        SharedPreferences sharedPref2 = c2.getSharedPreferences(c2.getPackageName(), Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor2 = sharedPref2.edit();
                                        editor2.putBoolean("authen", true);
                                        editor2.commit();
                                    }
                                    Intent intent = new Intent(SplashActivity.this.getApplicationContext(), PremiumAccessActivity.class);
                                    intent.putExtra("dontclose", "0");
                                    startActivity(intent);
                                    finish();
                                }
                            }

                        }
                    }, SPLASH_TIME_OUT);

                } else {
                    finish();
                }
            }
        });

    }
}

/*
 * Launches SplashActivity against the Backend from Host.start and checks where the fetched remote
 * config leads: preferences copied, the premium screen opened, or the closing dialog shown. Every
 * test first moves the default time zone so that local time is ten o'clock, because the safezone
 * branches depend on the hour. restore puts back the zone and the backend map, then calls
 * Host.start again. launch waits until every config entry is mirrored in preferences or the splash
 * is finishing, then advances the main looper past the splash delay.
 */
package com.hd.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.hd.online.activity.PremiumAccessActivity;
import com.quick.mycalculator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import backend.Backend;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The package-named preferences, the same store the splash copies the config into.
     */
    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
    Backend backend = Host.start();
    /**
     * Copied before any test edits the live map; it supplies the expected values and restores the
     * map afterwards.
     */
    Map<String, String> config = new HashMap<>(backend.config());
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void morning() {
        // a zone where it is now 10 o'clock: before 18:00 (and 19:00)
        int offset = (10 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
        // Offsets above 14 become negative ones, so every zone id stays between GMT-9 and GMT+14.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        backend.config().clear();
        backend.config().putAll(config);
        Host.start();
    }

    /** Launches the splash as Android does, lets the fetch finish and runs the splash delay. */
    SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The isFinishing check ends the wait on paths where the splash closes without copying
        // every entry.
        Host.waitFor(() -> splash.isFinishing() || backend.config().entrySet().stream()
                .allMatch(e -> e.getValue().equals(prefs.getString(e.getKey(), null))));
        // Virtual looper time is advanced by 3333 ms, past the splash delay, so whatever the
        // splash opens next has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3333));
        return splash;
    }

    /** A later launch: the fetched config is kept for a second (the splash's minimum fetch interval). */
    SplashActivity again() throws InterruptedException {
        // One real second lets the kept config expire, so the next launch fetches the map as
        // edited since the last launch.
        Thread.sleep(1000);
        return launch();
    }

    void opensPremium(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PremiumAccessActivity.class.getName(), next.getComponent().getClassName());
        // dontclose 0 marks premium as opened from the splash, and closing it then leads to
        // MainActivity.
        assertEquals("0", next.getStringExtra("dontclose"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void freshInstallCopiesTheConfigThenOpensPremium() {
        // This ANDROID_ID must end up as id_user, and firsttime must be no earlier than the moment
        // the launch began.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        // With authen set, the launch opens premium whatever the safezone value.
        prefs.edit().putBoolean("authen", true).commit();
        long before = System.currentTimeMillis();
        SplashActivity splash = launch();
        for (Map.Entry<String, String> e : config.entrySet()) {
            assertEquals(e.getKey(), e.getValue(), prefs.getString(e.getKey(), null));
        }
        assertEquals("device-42", prefs.getString("id_user", null));
        assertTrue(Long.parseLong(prefs.getString("firsttime", "0")) >= before);
        opensPremium(splash);
    }

    @Test
    public void withoutAuthenBeforeSixTheClosingDialogFinishesTheApp() {
        // safezone 1 without authen at 10:00 shows the closing dialog instead of starting any
        // activity.
        backend.config().put("safezone", "1");
        SplashActivity splash = launch();
        assertNull(shadowOf(splash).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnCLose).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheDelayOpensNothing() {
        prefs.edit().putBoolean("authen", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Host.waitFor(() -> backend.config().get("domain").equals(prefs.getString("domain", null)));
        // The activity is torn down before the delay elapses, so idling afterwards must not start
        // anything.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3333));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void failedFetchFinishes() {
        // A config URL with nothing behind it makes the fetch fail, so the splash finishes without
        // writing domain.
        System.setProperty("remote.config.url", backend.base() + "/no-config");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(splash::isFinishing);
        assertFalse(prefs.contains("domain"));
    }

    @Test
    public void safezoneInstallAdAndOutlevelBranches() throws InterruptedException {
        // outlevel 1 with another version moves domain to domain2; safezone 0 grants authen
        backend.config().put("outlevel", "1");
        backend.config().put("version", "9.9");
        backend.config().put("domain2", backend.base() + "/v2/");
        backend.config().put("safezone", "0");
        SplashActivity splash = launch();
        assertEquals(backend.base() + "/v2/", prefs.getString("domain", null));
        assertTrue(prefs.getBoolean("authen", false));
        opensPremium(splash);

        // safezone 3 before 19:00: premium without authen
        backend.config().put("outlevel", "0");
        backend.config().put("safezone", "3");
        prefs.edit().remove("authen").commit();
        opensPremium(again());
        assertFalse(prefs.getBoolean("authen", false));

        // safezone 2, installed three days ago, before 18:00: the closing dialog
        backend.config().put("safezone", "2");
        // 3 * 86400000L is three days in milliseconds; the L keeps the product in long arithmetic.
        prefs.edit().putString("firsttime", String.valueOf(System.currentTimeMillis() - 3 * 86400000L)).commit();
        splash = again();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // install_ad with the partner app installed: authen granted
        backend.config().put("install_ad", "1");
        PackageInfo partner = new PackageInfo();
        // The partner package name is read from the served config under its key exactly as spelled
        // there.
        partner.packageName = backend.config().get("pkg_íntall");
        shadowOf(ctx.getPackageManager()).installPackage(partner);
        opensPremium(again());
        assertTrue(prefs.getBoolean("authen", false));
    }
}

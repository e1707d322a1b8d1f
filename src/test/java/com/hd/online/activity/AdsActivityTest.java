/*
 * Follows the rewarded unlock from AdsActivity to ProcessActivity and then to the store page,
 * which opens only once. The first watch tap fails with a toast and leaves the activity open. Only
 * the close callback of the static IronSource rewarded listener then starts ProcessActivity and
 * finishes AdsActivity. The rate preference written by the first ProcessActivity is what makes a
 * second one finish without opening the store.
 */
package com.hd.online.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        Host.seedPrefs(ctx);
    }

    @Test
    public void rewardedUnlockThenStorePageOnce() {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        ads.watchButton.performClick();
        // The looper is idled so that a posted toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please try again !", ShadowToast.getTextOfLatestToast());
        assertFalse(ads.isFinishing());
        assertNull(shadowOf(ads).getNextStartedActivity());

        // Calls the listener registered by the tap, as the SDK would when the video closes;
        // without the tap, rewardedVideoListener would not be this activity's listener.
        IronSource.rewardedVideoListener.onRewardedVideoAdClosed();
        assertEquals(ProcessActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ads.isFinishing());

        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        process.watchButton.performClick();
        Intent store = shadowOf(process).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + ctx.getPackageName(), store.getDataString());
        // rate is written once the store page has opened, and it stops the page from opening
        // again.
        assertTrue(ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).getBoolean("rate", false));
        assertTrue(process.isFinishing());

        ProcessActivity again = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        again.watchButton.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}

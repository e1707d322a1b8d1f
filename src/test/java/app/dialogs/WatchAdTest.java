/*
 * Drives the watch-ad dialog inside a Robolectric activity and records every callback it fires in
 * outcomes, so each check compares the exact sequence of calls. When a fan_reward placement is
 * set, the watch button registers the Facebook and IronSource reward listeners. With that
 * preference removed, only the IronSource fallback listener is used. In both cases the reward
 * arrives later, hence the waits, while the cancel button reports at once and closes the dialog.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.facebook.ads.RewardedVideoAd;
import com.ironsource.mediationsdk.IronSource;
import com.quick.mycalculator.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class WatchAdTest {
    Activity activity;
    /**
     * Both callbacks share this list and each scenario clears it, so a duplicate callback would
     * appear as a second entry and fail the list equality checks.
     */
    final List<String> outcomes = new ArrayList<>();

    @Before
    public void seed() {
        Host.seedPrefs(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call shows a new dialog and relies on ShadowDialog.getLatestDialog returning that
     * dialog, so no other dialog may be created in between.
     */
    Dialog show() {
        new WatchAdDialog().showWatchDialog(activity, new WatchAdDialog.WatchAdCallback() {
            public void onCancel() { outcomes.add("cancel"); }
            public void onRewarded() { outcomes.add("rewarded"); }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void watchEndsRewardedAndCancelCancels() {
        Host.pref(activity, "fan_reward", "placement_1234");
        Dialog dialog = show();
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertFalse(dialog.isShowing());
        Host.waitFor(() -> !outcomes.isEmpty());
        assertTrue(RewardedVideoAd.adListener instanceof FacebookRewardListener);
        assertTrue(IronSource.rewardedVideoListener instanceof IronSourceRewardListener);
        assertEquals(List.of("rewarded"), outcomes);

        outcomes.clear();
        // The key is removed rather than blanked, and that is what sends the next watch to the
        // fallback listener checked below; commit writes the change before the click.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().remove("fan_reward").commit();
        show().findViewById(R.id.btn_dialog).performClick();
        Host.waitFor(() -> !outcomes.isEmpty());
        assertTrue(IronSource.rewardedVideoListener instanceof IronSourceFallbackListener);
        assertEquals(List.of("rewarded"), outcomes);

        outcomes.clear();
        dialog = show();
        dialog.findViewById(R.id.btnCancle).performClick();
        assertEquals(List.of("cancel"), outcomes);
        assertFalse(dialog.isShowing());
    }
}

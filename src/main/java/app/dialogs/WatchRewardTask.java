/*
 * Chooses and starts the rewarded ad for a watch tap, then dismisses the dialog. A stored
 * "fan_reward" string longer than six characters is used as the Audience Network placement id,
 * with FacebookRewardListener. Otherwise an IronSource rewarded video is shown with
 * IronSourceFallbackListener.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.RewardedVideoAd;
import com.ironsource.mediationsdk.IronSource;

public class WatchRewardTask implements Runnable {

    public final WatchClickListener clickListener;

    public WatchRewardTask(WatchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Toast.makeText(clickListener.activity, "Loadding AD", Toast.LENGTH_SHORT).show();

        SharedPreferences sf = clickListener.activity.getApplicationContext().getSharedPreferences(clickListener.activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
        // The default "1" has one character, so without a stored value the IronSource branch runs;
        // a seven-character id selects the Audience Network branch.
        String reward = sf.getString("fan_reward", "1");
        if (reward.length() > 6) {
            System.out.println("#load fan");

            final RewardedVideoAd rewardedAd = new RewardedVideoAd(clickListener.activity, reward);
            // Loading is asynchronous; FacebookRewardListener shows the ad once onAdLoaded
            // arrives.
            rewardedAd.loadAd(rewardedAd.buildLoadAdConfig().withAdListener(new FacebookRewardListener( this, rewardedAd)).build());
        } else {
            System.out.println("#load load iron");

            IronSource.shouldTrackNetworkState(clickListener.activity, true);
            // The listener is registered before the show, so the show's events reach it.
            IronSource.setRewardedVideoListener(new IronSourceFallbackListener(this));
            IronSource.showRewardedVideo();
        }
        // Dismissed right away, before any ad has loaded or failed.
        clickListener.dialog.dismiss();
    }

}

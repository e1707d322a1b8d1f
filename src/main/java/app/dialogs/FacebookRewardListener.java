/*
 * Listens to one Audience Network rewarded video load started by WatchRewardTask. It shows the ad
 * as soon as it loads, and it reports the reward through the dialog's WatchAdCallback when the
 * video closes. On a load error it falls back to an IronSource rewarded video, whose outcome
 * IronSourceRewardListener reports through the same callback.
 */
package app.dialogs;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;

public class FacebookRewardListener implements RewardedVideoAdListener {
    public final WatchRewardTask rewardTask;

    public final RewardedVideoAd rewardedAd;



    public FacebookRewardListener(WatchRewardTask watchRewardTask, RewardedVideoAd rewardedVideoAd) {
        this.rewardTask = watchRewardTask;
        this.rewardedAd = rewardedVideoAd;
    }
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        rewardedAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        IronSource.shouldTrackNetworkState(rewardTask.clickListener.activity, true);
        IronSource.showRewardedVideo();
        IronSource.setRewardedVideoListener(new IronSourceRewardListener(this));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedVideoClosed() {
        // The reward is granted on close, not on completion; onRewardedVideoCompleted does
        // nothing.
        rewardTask.clickListener.callback.onRewarded();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}

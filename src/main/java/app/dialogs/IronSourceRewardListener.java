/*
 * Handles the IronSource rewarded video that is shown after an Audience Network load error. It
 * reaches the WatchAdCallback through the FacebookRewardListener it was built with, then through
 * its WatchRewardTask and WatchClickListener. It calls onRewarded when the video closes and also
 * when the video fails to show, and it ignores the other events.
 */
package app.dialogs;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceRewardListener implements RewardedVideoListener {
    public final FacebookRewardListener facebookListener;

    public IronSourceRewardListener(FacebookRewardListener facebookListener) {
        this.facebookListener = facebookListener;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        this.facebookListener.rewardTask.clickListener.callback.onRewarded();
    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {

    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        // A failed show calls onRewarded as well, the same as a normal close.
        this.facebookListener.rewardTask.clickListener.callback.onRewarded();
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}

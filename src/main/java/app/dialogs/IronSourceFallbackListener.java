/*
 * Handles the IronSource rewarded video that WatchRewardTask shows when no placement id longer
 * than six characters is stored. A normal close and a failure to show both call onRewarded on the
 * dialog's WatchAdCallback, and the other events are ignored.
 */
package app.dialogs;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceFallbackListener implements RewardedVideoListener {
    public final WatchRewardTask rewardTask;

    public IronSourceFallbackListener(WatchRewardTask watchRewardTask) {
        this.rewardTask = watchRewardTask;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        rewardTask.clickListener.callback.onRewarded();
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
        // A show failure, for example when no ad is available, still calls onRewarded.
        rewardTask.clickListener.callback.onRewarded();
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}

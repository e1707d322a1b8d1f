/*
 * Relays Unity Ads results on the branch that began with an IronSource show failure. A finished ad
 * closes the caller's ad, and when no ad is ready, IronSource is tried again through
 * UnityShowIronListener.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;

final class UnityShowFallbackCallback implements UnityInterstitialLoader.UnityAdsCallback {
    public final IronShowFailFanCallback ironShowFailFan;

    UnityShowFallbackCallback( IronShowFailFanCallback ironShowFailFan) {
        this.ironShowFailFan = ironShowFailFan;
    }

    @Override
    public void onAdFinished() {
       ironShowFailFan.ironListener.callback.onAdClosed();
    }

    @Override
    public void onAdUnavailable() {
        System.out.println("#fan Unity");

       // Setting the listener first routes the new load's result to this branch.
       IronSource.setInterstitialListener(new UnityShowIronListener(this));
        IronSource.loadInterstitial();
    }
}

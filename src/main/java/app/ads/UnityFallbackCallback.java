/*
 * Relays Unity Ads results after Facebook failed on the IronSource load-failure branch. A finished
 * Unity ad closes the caller's ad, and an unavailable one sends the request back to IronSource
 * through UnityIronListener.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;

final class UnityFallbackCallback implements UnityInterstitialLoader.UnityAdsCallback {
    public final FanLoadCallback fanLoad;

    UnityFallbackCallback( FanLoadCallback fanLoad) {
        this.fanLoad = fanLoad;
    }

    @Override
    public void onAdFinished() {
       fanLoad.ironListener.callback.onAdClosed();
    }

    @Override
    public void onAdUnavailable() {
        System.out.println("#fan Unity");
        // The listener is set before loadInterstitial so the result reaches this branch.
        IronSource.setInterstitialListener(new UnityIronListener(this));
        IronSource.loadInterstitial();
    }
}

/*
 * Relays the Unity Ads outcome of the Facebook-first chain. A finished Unity ad closes the
 * caller's ad, and when Unity has no ad ready, IronSource is tried next.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;

final class DirectUnityCallback implements UnityInterstitialLoader.UnityAdsCallback {
    public final DirectFanCallback directFan;

    DirectUnityCallback( DirectFanCallback directFan) {
        this.directFan = directFan;
    }

    @Override
    public void onAdFinished() {
       directFan.callback.onAdClosed();
    }

    @Override
    public void onAdUnavailable() {
        System.out.println("#fan Unity");
        // The listener is installed before loadInterstitial so the load result reaches this
        // chain's listener.
        IronSource.setInterstitialListener(new DirectUnityIronListener(this));
        IronSource.loadInterstitial();
    }
}

/*
 * Handles the second IronSource attempt on the branch that began with an IronSource load failure,
 * after Facebook and Unity Ads gave no ad. A ready ad is reported opened and shown, and its
 * closing closes the caller's ad. A load failure and a show failure each hand over to AdMob with a
 * separate callback class.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

final class UnityIronListener implements InterstitialListener {
    public final UnityFallbackCallback unityFallback;

    UnityIronListener( UnityFallbackCallback unityFallback) {
        this.unityFallback = unityFallback;
    }

    @Override
    public void onInterstitialAdReady() {
        // Opening is reported on readiness, before showInterstitial runs, and
        // onInterstitialAdOpened stays empty.
        unityFallback.fanLoad.ironListener.callback.onAdOpened();
        IronSource.showInterstitial();
        System.out.println("#iron ok");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        AdmobInterstitialLoader admobLoader =
                new AdmobInterstitialLoader();
        // The activity is reached back through UnityFallbackCallback, FanLoadCallback and the
        // first IronSource listener.
        admobLoader.loadAndShow( unityFallback.fanLoad.ironListener.activity,  new AdmobFallbackCallback( this));
       
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        unityFallback.fanLoad.ironListener.callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        AdmobInterstitialLoader admobLoader = new
                AdmobInterstitialLoader();
        admobLoader.loadAndShow( unityFallback.fanLoad.ironListener.activity,  new AdmobShowFallbackCallback(this));
       
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}

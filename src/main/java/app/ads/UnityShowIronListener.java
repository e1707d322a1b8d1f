/*
 * Handles the second IronSource attempt on the branch that began with an IronSource show failure,
 * after Facebook and Unity Ads gave no ad. A ready ad is reported opened and shown, and its
 * closing closes the caller's ad. A load failure goes to AdMob through AdmobShowLoadCallback, and
 * a show failure through AdmobShowShowCallback.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

final class UnityShowIronListener implements InterstitialListener {
    public final UnityShowFallbackCallback unityShowFallback;

    UnityShowIronListener(UnityShowFallbackCallback unityShowFallback) {
        this.unityShowFallback = unityShowFallback;
    }

    @Override
    public void onInterstitialAdReady() {
        // The caller hears onAdOpened before showInterstitial runs, and onInterstitialAdOpened
        // adds nothing further.
        unityShowFallback.ironShowFailFan.ironListener.callback.onAdOpened();
        IronSource.showInterstitial();
        System.out.println("#iron ok");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        System.out.println("#iron fail");
        AdmobInterstitialLoader admobLoader =
                new AdmobInterstitialLoader();
        // The activity is found by walking back through UnityShowFallbackCallback,
        // IronShowFailFanCallback and the first IronSource listener.
        admobLoader.loadAndShow( unityShowFallback.ironShowFailFan.ironListener.activity,  new AdmobShowLoadCallback( this));
       
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        unityShowFallback.ironShowFailFan.ironListener.callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        System.out.println("#iron show fail");
        AdmobInterstitialLoader admobLoader = new
                AdmobInterstitialLoader();
        // Both AdMob callback classes end with a Facebook attempt using the second placement id
        // stored in IronShowFailFanCallback.
        admobLoader.loadAndShow( unityShowFallback.ironShowFailFan.ironListener.activity,  new AdmobShowShowCallback(this));
       
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}

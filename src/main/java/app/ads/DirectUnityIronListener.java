/*
 * Handles the IronSource step of the Facebook-first chain, reached after both Facebook and Unity
 * Ads gave no ad. A ready ad is shown at once, and its closing closes the caller's ad. A load
 * failure and a show failure each hand over to AdMob with their own callback class, and both
 * branches end with a second Facebook attempt.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

final class DirectUnityIronListener implements InterstitialListener {
    public final DirectUnityCallback directUnity;

    DirectUnityIronListener( DirectUnityCallback directUnity) {
        this.directUnity = directUnity;
    }

    @Override
    public void onInterstitialAdReady() {
        // The caller is told the ad opened as soon as it is ready, before showInterstitial runs.
        // onInterstitialAdOpened below reports nothing further.
        directUnity.directFan.callback.onAdOpened();
        IronSource.showInterstitial();
        System.out.println("#iron ok");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        System.out.println("#iron fail");
        AdmobInterstitialLoader admobLoader =
                new AdmobInterstitialLoader();
        // The activity comes from DirectFanCallback, reached through DirectUnityCallback.
        admobLoader.loadAndShow( directUnity.directFan.activity,  new DirectAdmobLoadCallback( this));
       
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        directUnity.directFan.callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        System.out.println("#iron show fail");
        AdmobInterstitialLoader admobLoader = new
                AdmobInterstitialLoader();
        admobLoader.loadAndShow( directUnity.directFan.activity,  new DirectAdmobShowCallback(this));
       
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}

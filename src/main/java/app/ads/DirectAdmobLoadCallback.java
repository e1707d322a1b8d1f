/*
 * Relays AdMob results in the Facebook-first chain after DirectUnityIronListener's IronSource load
 * failed. Show and dismissal become onAdOpened and onAdClosed on the callback kept by
 * DirectFanCallback. An AdMob failure makes one last Facebook attempt with that step's second
 * placement id.
 */
package app.ads;

final class DirectAdmobLoadCallback implements AdmobInterstitialLoader.AdmobLoadCallback {
    public final DirectUnityIronListener directUnityIron;

    DirectAdmobLoadCallback( DirectUnityIronListener directUnityIron) {
        this.directUnityIron = directUnityIron;
    }

    @Override
    public void onAdFailed() {
        FacebookInterstitialLoader fanLoader2 = new FacebookInterstitialLoader();
        fanLoader2.loadAndShow(directUnityIron.directUnity.directFan.activity , directUnityIron.directUnity.directFan.fanFull2,
                new DirectFanAfterAdmobCallback( this));
    }

    @Override
    public void onAdShown() {
directUnityIron.directUnity.directFan.callback.onAdOpened();
    }

    @Override
    public void onAdDismissed() {
       directUnityIron.directUnity.directFan.callback.onAdClosed();
    }
}

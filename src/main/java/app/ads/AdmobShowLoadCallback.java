/*
 * Relays AdMob results on the branch that began with an IronSource show failure, once
 * UnityShowIronListener's later IronSource load has also failed. Show and dismissal reach the
 * original caller as onAdOpened and onAdClosed. An AdMob failure tries Facebook with the second
 * placement id, and FanAfterAdmobLoadCallback handles the outcome.
 */
package app.ads;

final class AdmobShowLoadCallback implements AdmobInterstitialLoader.AdmobLoadCallback {
    public final UnityShowIronListener unityShowIron;

    AdmobShowLoadCallback(UnityShowIronListener unityShowIron) {
        this.unityShowIron = unityShowIron;
    }

    @Override
    public void onAdFailed() {
        FacebookInterstitialLoader fanLoader2 = new FacebookInterstitialLoader();
        fanLoader2.loadAndShow(unityShowIron.unityShowFallback.ironShowFailFan.ironListener.activity , unityShowIron.unityShowFallback.ironShowFailFan.fanFull2,
                new FanAfterAdmobLoadCallback( this));
    }

    @Override
    public void onAdShown() {
unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdOpened();
    }

    @Override
    public void onAdDismissed() {
       unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdClosed();
    }
}

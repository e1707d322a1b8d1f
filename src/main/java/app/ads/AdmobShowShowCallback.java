/*
 * Relays AdMob results on the branch that began with an IronSource show failure, once the ad
 * UnityShowIronListener loaded has also failed to show. Show and dismissal become onAdOpened and
 * onAdClosed for the original caller. An AdMob failure tries Facebook with the second placement
 * id, and FanAfterAdmobShowShowCallback handles the outcome.
 */
package app.ads;

final class AdmobShowShowCallback implements AdmobInterstitialLoader.AdmobLoadCallback {
    public final UnityShowIronListener unityShowIron;

    AdmobShowShowCallback(UnityShowIronListener unityShowIron) {
        this.unityShowIron = unityShowIron;
    }

    @Override
    public void onAdFailed() {
        FacebookInterstitialLoader fanLoader2 = new FacebookInterstitialLoader();
        fanLoader2.loadAndShow(unityShowIron.unityShowFallback.ironShowFailFan.ironListener.activity , unityShowIron.unityShowFallback.ironShowFailFan.fanFull2,
                new FanAfterAdmobShowShowCallback( this));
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

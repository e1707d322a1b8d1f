/*
 * Relays AdMob results after UnityIronListener's IronSource load failed. AdMob show and dismissal
 * reach the original caller as onAdOpened and onAdClosed, found by walking back through the
 * earlier steps' fields. An AdMob failure starts one more Facebook attempt with the second
 * placement id.
 */
package app.ads;

final class AdmobFallbackCallback implements AdmobInterstitialLoader.AdmobLoadCallback {
    public final UnityIronListener unityIron;

    AdmobFallbackCallback( UnityIronListener unityIron) {
        this.unityIron = unityIron;
    }

    @Override
    public void onAdFailed() {
        FacebookInterstitialLoader fanLoader2 = new FacebookInterstitialLoader();
        fanLoader2.loadAndShow(unityIron.unityFallback.fanLoad.ironListener.activity , unityIron.unityFallback.fanLoad.fanFull2,
                new FanAfterAdmobCallback( this));
    }

    @Override
    public void onAdShown() {
unityIron.unityFallback.fanLoad.ironListener.callback.onAdOpened();
    }

    @Override
    public void onAdDismissed() {
       unityIron.unityFallback.fanLoad.ironListener.callback.onAdClosed();
    }
}

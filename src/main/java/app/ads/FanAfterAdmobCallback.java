/*
 * Ends the IronSource-first chain on the branch where the second IronSource load and then AdMob
 * both failed. A shown Facebook ad is reported as opened and its dismissal as closed. A Facebook
 * error becomes onAdSkipped.
 */
package app.ads;

final class FanAfterAdmobCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final AdmobFallbackCallback admobFallback;

     FanAfterAdmobCallback(AdmobFallbackCallback admobFallback) {
        this.admobFallback = admobFallback;
    }

    @Override
    public void onSuccess() {
admobFallback.unityIron.unityFallback.fanLoad.ironListener.callback.onAdOpened();
    }

    @Override
    public void onError() {
admobFallback.unityIron.unityFallback.fanLoad.ironListener.callback.onAdSkipped();
    }

    @Override
    public void onClose() {
        admobFallback.unityIron.unityFallback.fanLoad.ironListener.callback.onAdClosed();
    }
}

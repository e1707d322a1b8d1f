/*
 * Ends the IronSource-first chain when the second IronSource ad failed to show and AdMob then
 * failed. A shown Facebook ad is reported as opened and its dismissal as closed. A Facebook error
 * becomes onAdSkipped.
 */
package app.ads;

final class FanAfterAdmobShowCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final AdmobShowFallbackCallback admobShowFallback;

     FanAfterAdmobShowCallback(AdmobShowFallbackCallback admobShowFallback) {
        this.admobShowFallback = admobShowFallback;
    }

    @Override
    public void onSuccess() {
admobShowFallback.unityIron.unityFallback.fanLoad.ironListener.callback.onAdOpened();
    }

    @Override
    public void onError() {
admobShowFallback.unityIron.unityFallback.fanLoad.ironListener.callback.onAdSkipped();
    }

    @Override
    public void onClose() {
        admobShowFallback.unityIron.unityFallback.fanLoad.ironListener.callback.onAdClosed();
    }
}

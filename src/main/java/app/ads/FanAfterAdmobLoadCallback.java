/*
 * Ends the branch that began with an IronSource show failure, after the second IronSource load and
 * then AdMob both failed. Facebook success and dismissal reach the caller as opened and closed. A
 * Facebook error reaches the caller as onAdSkipped.
 */
package app.ads;

final class FanAfterAdmobLoadCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final AdmobShowLoadCallback admobShowLoad;

     FanAfterAdmobLoadCallback(AdmobShowLoadCallback admobShowLoad) {
        this.admobShowLoad = admobShowLoad;
    }

    @Override
    public void onSuccess() {
admobShowLoad.unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdOpened();
    }

    @Override
    public void onError() {
admobShowLoad.unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdSkipped();
    }

    @Override
    public void onClose() {
        admobShowLoad.unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdClosed();
    }
}

/*
 * Ends the branch that began with an IronSource show failure, once the second IronSource ad also
 * failed to show and AdMob then failed. Facebook success and dismissal reach the caller as opened
 * and closed. A Facebook error becomes onAdSkipped.
 */
package app.ads;

final class FanAfterAdmobShowShowCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final AdmobShowShowCallback admobShowShow;

    FanAfterAdmobShowShowCallback(AdmobShowShowCallback admobShowShow) {
        this.admobShowShow = admobShowShow;
    }

    @Override
    public void onSuccess() {
admobShowShow.unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdOpened();
    }

    @Override
    public void onError() {
admobShowShow.unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdSkipped();
    }

    @Override
    public void onClose() {
        admobShowShow.unityShowIron.unityShowFallback.ironShowFailFan.ironListener.callback.onAdClosed();
    }
}

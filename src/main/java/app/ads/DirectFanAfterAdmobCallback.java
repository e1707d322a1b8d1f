/*
 * Ends the Facebook-first chain when AdMob failed after an IronSource load failure. A shown
 * Facebook ad is reported as opened and its dismissal as closed. A Facebook error becomes
 * onAdSkipped, because no further network is tried.
 */
package app.ads;

final class DirectFanAfterAdmobCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final DirectAdmobLoadCallback directAdmobLoad;

    DirectFanAfterAdmobCallback(DirectAdmobLoadCallback directAdmobLoad) {
        this.directAdmobLoad = directAdmobLoad;
    }

    @Override
    public void onSuccess() {
directAdmobLoad.directUnityIron.directUnity.directFan.callback.onAdOpened();
    }

    @Override
    public void onError() {
directAdmobLoad.directUnityIron.directUnity.directFan.callback.onAdSkipped();
    }

    @Override
    public void onClose() {
        directAdmobLoad.directUnityIron.directUnity.directFan.callback.onAdClosed();
    }
}

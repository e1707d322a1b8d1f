/*
 * Ends the Facebook-first chain when AdMob failed after an IronSource show failure. A shown
 * Facebook ad is reported as opened and its dismissal as closed. A Facebook error becomes
 * onAdSkipped, because no further network is tried.
 */
package app.ads;

final class DirectFanAfterAdmobShowCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final DirectAdmobShowCallback directAdmobShow;

    DirectFanAfterAdmobShowCallback(DirectAdmobShowCallback directAdmobShow) {
        this.directAdmobShow = directAdmobShow;
    }

    @Override
    public void onSuccess() {
directAdmobShow.directUnityIron.directUnity.directFan.callback.onAdOpened();
    }

    @Override
    public void onError() {
directAdmobShow.directUnityIron.directUnity.directFan.callback.onAdSkipped();
    }

    @Override
    public void onClose() {
        directAdmobShow.directUnityIron.directUnity.directFan.callback.onAdClosed();
    }
}

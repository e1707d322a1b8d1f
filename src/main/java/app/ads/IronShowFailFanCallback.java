/*
 * Handles the Facebook attempt made when the first IronSource ad loaded but failed to show. It
 * behaves like FanLoadCallback but continues to Unity Ads through UnityShowFallbackCallback, so
 * this branch has its own chain of callback classes.
 */
package app.ads;

final class IronShowFailFanCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final IronSourceListener ironListener;
    public final String fanFull2;

    IronShowFailFanCallback( IronSourceListener ironListener, String fanFull2) {
        this.ironListener = ironListener;
        this.fanFull2 = fanFull2;
    }

    @Override
    public void onSuccess() {
        ironListener.callback.onAdOpened();
    }

    @Override
    public void onError() {
        System.out.println("#fan fail");
        UnityInterstitialLoader unityLoader = new UnityInterstitialLoader();
        unityLoader.showUnityAd(ironListener.activity, new UnityShowFallbackCallback(this));
    }

    @Override
    public void onClose() {
       ironListener.callback.onAdSkipped();
    }
}

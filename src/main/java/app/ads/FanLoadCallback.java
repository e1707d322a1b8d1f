/*
 * Handles the Facebook attempt made when the first IronSource load fails. A loaded ad is reported
 * as opened and a dismissal as skipped. An error moves on to Unity Ads through
 * UnityFallbackCallback. Later steps reach the activity, the caller's callback and the second
 * placement id through this object's fields.
 */
package app.ads;

final class FanLoadCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final IronSourceListener ironListener;
    public final String fanFull2;

    FanLoadCallback( IronSourceListener ironListener, String fanFull2) {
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
        unityLoader.showUnityAd(ironListener.activity, new UnityFallbackCallback(this));
    }

    @Override
    public void onClose() {
       ironListener.callback.onAdSkipped();
    }
}

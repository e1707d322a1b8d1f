/*
 * Handles the first Facebook attempt of the chain that InterstitialManager starts when the mode is
 * not "iron". It keeps the caller's callback, the activity and the second Facebook placement id so
 * later steps can reach them through their fields. A load or display error moves on to Unity Ads
 * through DirectUnityCallback.
 */
package app.ads;

import android.app.Activity;

final class DirectFanCallback implements FacebookInterstitialLoader.FacebookInterstitialCallback {
    public final InterstitialManager.InterstitialCallback callback;
    public final Activity activity;
    public final String fanFull2;

    DirectFanCallback(InterstitialManager manager ,Activity activity, InterstitialManager.InterstitialCallback callback, String fanFull2) {
        this.activity = activity;
        this.callback = callback;
        this.fanFull2 = fanFull2;
    }

    @Override
    public void onSuccess() {
        callback.onAdOpened();
    }

    @Override
    public void onError() {
        System.out.println("#fan fail");
        UnityInterstitialLoader unityLoader = new UnityInterstitialLoader();
        unityLoader.showUnityAd(activity, new DirectUnityCallback(this));
    }

    /**
     * A dismissed first Facebook ad is reported as skipped, whereas the later Facebook steps
     * report dismissal as closed.
     */
    @Override
    public void onClose() {
       callback.onAdSkipped();
    }
}

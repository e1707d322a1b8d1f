/*
 * Shows a Unity Ads interstitial when one is ready. Otherwise it reports the ad unavailable and
 * starts Unity Ads initialization with the game id from the app's preferences.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitialLoader {

    public interface UnityAdsCallback {
        void onAdUnavailable();
        void onAdFinished();
    }
    
    /**
     * A callback whose two methods do nothing.
     */
    public static UnityAdsCallback emptyCallback = new UnityAdsCallback() {
        @Override
        public void onAdUnavailable() {}

        @Override
        public void onAdFinished() {}
    };
    
    /**
     * Replaced by the "unity_gameid" preference, or by an empty string when unset, each time no ad
     * is ready.
     */
    public static String unityGameId = "1234567";
    /**
     * This listener is passed to initialize. Apart from logging when an ad starts, it ignores
     * every event.
     */
    public IUnityAdsListener unityListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String s) {}

        @Override
        public void onUnityAdsStart(String s) {
            System.out.println("#unity start");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
    };

    public void showUnityAd(final Activity activity, final UnityAdsCallback callback) {
        // A finished ad and a Unity error both end in onAdFinished, so in either case the caller's
        // chain does not move on to IronSource.
        if (UnityAds.isReady()) {
            UnityAds.show(activity);
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {}

                @Override
                public void onUnityAdsStart(String s) {}

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    callback.onAdFinished();
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    callback.onAdFinished();
                }
            });
        } else {
            // onAdUnavailable runs before initialization starts, so this call never shows a Unity
            // ad itself. The final false passed to initialize turns test mode off.
            callback.onAdUnavailable();
            unityGameId = activity.getSharedPreferences(activity.getPackageName(),
                    Context.MODE_PRIVATE).getString("unity_gameid", "");
            UnityAds.initialize(activity, unityGameId, unityListener, false);
        }
    }
}

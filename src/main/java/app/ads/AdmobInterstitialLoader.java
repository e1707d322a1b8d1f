/*
 * Loads one AdMob interstitial, shows it as soon as it arrives and reports through
 * AdmobLoadCallback. The ad unit id comes from the app's own shared preferences under
 * "admob_full", with a fixed default when that key is unset. A load failure and a later show
 * failure both end in onAdFailed, where each fallback callback starts its next network. Dismissal
 * ends in onAdDismissed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;

public class AdmobInterstitialLoader {
    /**
     * Holds the ad from the moment it loads until it reports shown. It is cleared again when a
     * load fails.
     */
    public InterstitialAd loadedAd;

    public interface AdmobLoadCallback {
        void onAdShown();
        void onAdFailed();
        void onAdDismissed();
    }

    public void loadAndShow(final Activity activity, final AdmobLoadCallback callback) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            String adUnitId = activity.getSharedPreferences(activity.getPackageName(),
                    Context.MODE_PRIVATE).getString("admob_full", "ca-app-pub-3940256099942544/1033173712");

            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    loadedAd = interstitialAd;
                    // The ad only exists once loading has finished, so its callback is attached here
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            callback.onAdDismissed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            callback.onAdFailed();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            loadedAd = null;
                        }
                    });
                    // onAdShown is reported right after the show call, before the SDK's own
                    // onAdShowedFullScreenContent, so callers count the ad as opened once display
                    // is requested. A show failure reported afterwards still reaches onAdFailed.
                    SpecialsBridge.interstitialAdShow(interstitialAd, activity);
                    callback.onAdShown();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    loadedAd = null;
                    callback.onAdFailed();
                }
            });

        } catch (Exception e) {
            
        }
    }
}

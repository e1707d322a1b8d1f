/*
 * Loads one Facebook Audience Network interstitial for a given placement id and shows it as soon
 * as it loads. It maps the SDK's listener onto the three FacebookInterstitialCallback events. Each
 * shown caller creates a fresh loader per attempt.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialLoader {
    /**
     * Kept in a field so the listener can call show on the same ad once it reports loaded.
     */
    public InterstitialAd fanAd;

    public interface FacebookInterstitialCallback {
        void onSuccess();
        void onError();
        void onClose();
    }

    public void loadAndShow(final Context context, String placementId, 
                           final FacebookInterstitialCallback callback) {
        
        try {
            fanAd = new InterstitialAd(context, placementId);

            InterstitialAdListener listener = new InterstitialAdListener() {
              
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    callback.onClose();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    
                    // Every load or display error from the network goes to onError.
                    callback.onError();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Success is reported before show is called, so callers count the ad as opened
                    // as soon as it loads.
                    callback.onSuccess();
                    fanAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    
                }
            };

            fanAd.loadAd(fanAd.buildLoadAdConfig().withAdListener(listener).build());

        } catch (Exception e) {
            
            // Exceptions thrown while creating or loading the ad also go to onError, so the
            // caller's next fallback step still runs.
            callback.onError();
        }
    }
}

// Stand-in for Audience Network's InterstitialAd: no ad to serve; load and show report an error on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /**
     * Static here, so show on any instance reports to the listener of the latest load by any
     * InterstitialAd; Audience Network keeps the listener per ad.
     */
    public static InterstitialAdListener adListener;
    public InterstitialAd(Context context, String placementId) {
    }

    public class InterstitialLoadAdConfig {
        public final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public class InterstitialAdLoadConfigBuilder {
        public InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        adListener = config.listener;
        report(config.listener, new AdError(1001, "No fill"));
    }

    public void show() {
        report(adListener, new AdError(2001, "The ad is not loaded"));
    }

    void report(final InterstitialAdListener listener, final AdError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, error);
                }
            }
        });
    }
}

// Stand-in for Audience Network's RewardedVideoAd: no ad to serve; load and show report an error on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    /**
     * Static here, so show on any instance reports to the listener of the latest load by any
     * RewardedVideoAd; Audience Network keeps the listener per ad.
     */
    public static RewardedVideoAdListener adListener;
    public RewardedVideoAd(Context context, String placementId) {
    }

    public class RewardedVideoLoadAdConfig {
        public final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        adListener = config.listener;
        report(config.listener, new AdError(1001, "No fill"));
    }

    public void show() {
        report(adListener, new AdError(2001, "The ad is not loaded"));
    }

    void report(final RewardedVideoAdListener listener, final AdError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(RewardedVideoAd.this, error);
                }
            }
        });
    }
}

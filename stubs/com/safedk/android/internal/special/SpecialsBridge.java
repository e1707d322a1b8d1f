// Stand-in for SafeDK's SpecialsBridge: shows an AdMob interstitial; with no ad to serve the show fails.
package com.safedk.android.internal.special;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SpecialsBridge {
    public static void interstitialAdShow(InterstitialAd interstitialAd, Activity activity) {
        final FullScreenContentCallback callback = InterstitialAd.fullScreenContentCallback;
        // Never calls show, unlike SafeDK's bridge; posts a show failure to the callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has nothing to show."));
                }
            }
        });
    }
}

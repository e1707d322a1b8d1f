// Stand-in for AppLovin MAX's banner view: stays empty; a load reports no fill to the listener on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    /**
     * Static here, so every MaxAdView shares the listener set last; in AppLovin MAX each view
     * keeps its own.
     */
    public static MaxAdViewAdListener listener;
    public static MaxAdRevenueListener revenueListener;
    public final String adUnitId;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener adViewAdListener) {
        listener = adViewAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener adRevenueListener) {
        revenueListener = adRevenueListener;
    }

    public void loadAd() {
        final MaxAdViewAdListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onAdLoadFailed(adUnitId, new MaxError() {
                    });
                }
            }
        });
    }
}

/*
 * Handles the first IronSource step when "ads_mode" is "iron". A ready ad is shown at once, and
 * opening and closing are passed straight to the caller. A load failure and a show failure both
 * read the Facebook placement ids from the app's preferences and try Facebook next. Each failure
 * uses its own callback class, which starts a separate chain of steps.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

final class IronSourceListener implements InterstitialListener {
    public final InterstitialManager.InterstitialCallback callback;
    public final Activity activity;

    IronSourceListener(InterstitialManager manager ,Activity activity,  InterstitialManager.InterstitialCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdClosed() {
        callback.onAdClosed();
    }

    /**
     * Showing is triggered by readiness, so the loadInterstitial call in InterstitialManager leads
     * straight to a displayed ad.
     */
    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    /**
     * fan_full is tried now, and fan_full2 is carried along for the last Facebook attempt after
     * AdMob.
     */
    @Override
    public void onInterstitialAdShowFailed(IronSourceError e) {
        String fanFull = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE).getString("fan_full", "");
        String fanFull2 = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE).getString("fan_full2", "");
        String admobFull2 = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE).getString("admob_full2", "");
        FacebookInterstitialLoader fanLoader = new FacebookInterstitialLoader();
        fanLoader.loadAndShow( activity, fanFull, new IronShowFailFanCallback(this, fanFull2));
    }

    /**
     * Unlike the later IronSource listeners, this one reports opening only when the SDK says the
     * ad opened.
     */
    @Override
    public void onInterstitialAdOpened() {
        callback.onAdOpened();
    }

    @Override
    public void onInterstitialAdClicked() {

    }

    /**
     * This is the same hand-off as a show failure, but it goes through FanLoadCallback.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        String fanFull = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE).getString("fan_full", "");
        String fanFull2 = activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_PRIVATE).getString("fan_full2", "");
        FacebookInterstitialLoader fanLoader = new FacebookInterstitialLoader();
        fanLoader.loadAndShow( activity, fanFull, new FanLoadCallback(this, fanFull2));
    }
}

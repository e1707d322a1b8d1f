/*
 * Shows one interstitial by trying ad networks in turn until one works. Settings come from the
 * app's own shared preferences: "vip" skips ads entirely, and "ads_mode" picks whether IronSource
 * or Facebook is tried first. Every later step is chained through callback objects, and each chain
 * ends by calling the caller's InterstitialCallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

public class InterstitialManager {

    public interface InterstitialCallback {
        void onAdClosed();
        void onAdOpened();
        void onAdSkipped();
    }

    public void showWithFallback(final Activity activity, final InterstitialCallback callback) {
        // VIP users get onAdSkipped immediately and no network is contacted. A missing flag counts
        // as false.
        if (Boolean.valueOf(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", false))) {
            callback.onAdSkipped();
            return;
        }

        String adsMode = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ads_mode", "");
        
        // Only the exact value "iron" starts with IronSource. Any other value, including an unset
        // mode, starts with Facebook.
        if (adsMode.equals("iron")) {
            // The listener is set before loading so this request's load result is routed to it.
            IronSource.setInterstitialListener(new IronSourceListener(this, activity, callback));
            IronSource.loadInterstitial();
         
        } else {
            String fanFull = activity.getSharedPreferences(activity.getPackageName(),
                    Context.MODE_PRIVATE).getString("fan_full", "");
            String fanFull2 = activity.getSharedPreferences(activity.getPackageName(),
                    Context.MODE_PRIVATE).getString("fan_full2", "");
            String admobFull2 = activity.getSharedPreferences(activity.getPackageName(),
                    Context.MODE_PRIVATE).getString("admob_full2", "");
          
            
            FacebookInterstitialLoader fanLoader = new FacebookInterstitialLoader();
            // The second Facebook placement id travels with the callback for the last Facebook
            // attempt after AdMob.
            fanLoader.loadAndShow( activity,  fanFull, new DirectFanCallback(this, activity, callback, fanFull2) );
        }
    }
}

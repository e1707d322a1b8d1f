/*
 * Shows a MAX banner in a given container unless the app's private preferences mark the user as
 * vip. Both the vip flag and the ad unit id come from the SharedPreferences file named after the
 * package, so they must be written there before showBanner runs. For a vip user the container is
 * emptied and hidden; otherwise a new MaxAdView is created, sized, added to the container and
 * loaded, with listeners whose bodies are empty.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinBanner {

    public void showBanner(Activity a,FrameLayout adContainer) {
        // vip defaults to false when the key is absent, so the banner path is the default.
        if (Boolean.valueOf(a.getSharedPreferences(a.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip",false))) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            return;
        }else {
            // An absent max_banner key yields an empty ad unit id, which is passed to MaxAdView
            // unchanged.
            String bannerID = a.getSharedPreferences(a.getPackageName(), Context.MODE_PRIVATE).getString("max_banner","");
            MaxAdView adView = new MaxAdView(bannerID, a);
            MaxAdViewAdListener adViewAdListener = new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            };
            adView.setListener(adViewAdListener);
            adView.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(final MaxAd ad) {
                }
            });

            // Stretch to the width of the screen for banners to be fully functional
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is 90 dp on tablets and 50 dp elsewhere; dpToPx then scales it by screen
            // density, e.g. 50 dp at density 2.0 gives 100 px.
            int height = AppLovinSdkUtils.isTablet(a) ? 90 : 50;

            int heightPx = AppLovinSdkUtils.dpToPx(a, height);
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

            // The container is not cleared on this path, so each call appends a further banner
            // view.
            adContainer.addView(adView);

            // Load the ad
            adView.loadAd();
        }
        // Banner height on phones and tablets is 50 and 90, respectively

    }





}

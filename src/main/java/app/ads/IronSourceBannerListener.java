/*
 * Reacts to ironSource banner events for one banner layout and its container: a loaded banner is
 * made visible and a failed load empties the container. The failure path posts the removal to the
 * activity's UI thread through runOnUiThread, while the load path sets visibility directly on
 * whatever thread delivers the callback. The factory argument is not kept, and the click and
 * screen callbacks have empty bodies.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerListener implements BannerListener {
    public final IronSourceBannerLayout banner;
    public final FrameLayout container;
    public final Activity context;

    public IronSourceBannerListener(AdsFactory factory, IronSourceBannerLayout banner, Activity context, FrameLayout container) {
        this.banner = banner;
        this.context = context;
        this.container = container;
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdLoaded() {
        this.banner.setVisibility(View.VISIBLE);
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdLoadFailed(IronSourceError error) {
        // Views may only be changed on the main thread, so the removal is posted there instead of
        // running on the callback's thread.
        this.context.runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                container.removeAllViews();
            }
        });
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdClicked() {
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdScreenPresented() {
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdScreenDismissed() {
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdLeftApplication() {
    }
}

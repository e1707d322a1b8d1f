/*
 * Bundles the context, placement id, target layout and NativeAd that NativeAdHandler reads when an
 * ad loads. The constructor leaves nativeAd and contentLayout null: nativeAd must be assigned
 * before a load completes, and NativeAdHandler fills in contentLayout.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class NativeAdHolder{

    public Context context;
    public String placementId;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public View adView;
    public LinearLayout contentLayout;


    public interface Callback {
    }

    public NativeAdHolder(Context context, NativeAdLayout nativeAdLayout, View view, String placementId) {
        this.adView = view;
        this.context = context;
        this.placementId = placementId;
        this.nativeAdLayout = nativeAdLayout;
    }
}

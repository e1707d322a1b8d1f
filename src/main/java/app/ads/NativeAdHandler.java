/*
 * Renders an Audience Network native ad into the holder's NativeAdLayout once it loads, and clears
 * the owner's containers when loading fails. It reads the NativeAd, context and layout from the
 * NativeAdHolder given at construction, inflates layout_ads_custom, fills in title, body, social
 * context, sponsored label and call to action, and registers the view with only the call-to-action
 * button listed as clickable. onError expects the callback to be a NativeAdLoadCallback and
 * reaches its owner's adContainer and adPlaceholder.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.quick.mycalculator.R;

import app.main.NativeAdLoadCallback;

import java.util.ArrayList;

public class NativeAdHandler implements NativeAdListener {
    public final NativeAdHolder holder;
    public final NativeAdHolder.Callback callback;

    public NativeAdHandler(NativeAdHolder holder, NativeAdHolder.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("#fail to load " + adError.getErrorMessage());
        // The cast throws ClassCastException if any other Callback implementation was passed to
        // the constructor.
        NativeAdLoadCallback loadCallback = (NativeAdLoadCallback)callback;
        loadCallback.owner.adContainer.removeAllViews();
        loadCallback.owner.adPlaceholder.removeAllViews();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("#Load Ad ok");
        NativeAdHolder holder = this.holder;
        NativeAd adNative = holder.nativeAd;
        // Drops any earlier view registration before the newly inflated view is registered below.
        adNative.unregisterView();



        LayoutInflater inflater = LayoutInflater.from(holder.context);
        // attachToRoot is false, so inflate returns the LinearLayout itself rather than the
        // parent, and the next lines add it explicitly.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.layout_ads_custom, holder.nativeAdLayout, false);
        // Stored on the holder so other code can reach the rendered content.
        holder.contentLayout = adView;
        if (adView != null) {
            holder.nativeAdLayout.addView(adView);

            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

            // The choices container is cleared before the options view goes in at index 0, so
            // repeated loads do not stack several options views.
            AdOptionsView adOptionsView = new AdOptionsView(holder.context, adNative, holder.nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Each id must exist in layout_ads_custom with a matching view type, or the
            // assignments or the setText calls below fail.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(adNative.getAdvertiserName());
            nativeAdBody.setText(adNative.getAdBodyText());
            nativeAdSocialContext.setText(adNative.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(adNative.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(adNative.getAdCallToAction());
            sponsoredLabel.setText(adNative.getSponsoredTranslation());

            // Only the button is listed as clickable; the media and icon views go to
            // registerViewForInteraction as separate arguments.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdCallToAction);

            adNative.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews
            );

        }
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}

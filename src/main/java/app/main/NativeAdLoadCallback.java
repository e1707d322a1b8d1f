/*
 * Holds the two frames of a native ad slot so that NativeAdHandler can reach them. The class adds
 * no behaviour of its own beyond keeping the Owner it was built with.
 */
package app.main;

import android.widget.FrameLayout;

import app.ads.NativeAdHolder;

/**
 * Callback handed to NativeAdHandler with a native ad; on a load error the handler empties the
 * owner's ad container and placeholder.
 */
public class NativeAdLoadCallback implements NativeAdHolder.Callback {

    /**
     * Only groups the ad container and its placeholder. AdsTest checks that both are left with no
     * children after a load error.
     */
    public static class Owner {
        public FrameLayout adContainer;
        public FrameLayout adPlaceholder;

        public Owner(FrameLayout adContainer, FrameLayout adPlaceholder) {
            this.adContainer = adContainer;
            this.adPlaceholder = adPlaceholder;
        }
    }

    public final Owner owner;

    public NativeAdLoadCallback(Owner owner) {
        this.owner = owner;
    }
}

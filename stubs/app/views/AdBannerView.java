// Stand-in for the ad slot banner: no ad network serves it here, so loadAd leaves the slot empty.
package app.views;

import android.content.Context;
import android.widget.FrameLayout;

public class AdBannerView extends FrameLayout {
    public AdBannerView(Context context) {
        super(context);
    }

    public void loadAd() {
    }
}

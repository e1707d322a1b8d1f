/*
 * Robolectric tests for the ad helpers. Before each test, Host seeds the prefs and a fresh
 * activity is built. The interstitial test drives InterstitialManager through vip, IronSource and
 * fan modes. It checks which listener ends up registered on IronSource and that the callback hears
 * exactly one outcome each time. The banner test checks the AppLovin banner's height on phone and
 * tablet and that a vip user gets an empty, gone container. The native test checks that a load
 * fills the holder's layout and that an error empties both owner frames.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.quick.mycalculator.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.main.NativeAdLoadCallback;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Activity activity;
    /**
     * Every callback appends here, so comparing against a one-element list shows that a run
     * produced exactly one outcome.
     */
    final List<String> outcomes = new ArrayList<>();
    final InterstitialManager.InterstitialCallback record = new InterstitialManager.InterstitialCallback() {
        public void onAdClosed() { outcomes.add("closed"); }
        public void onAdOpened() { outcomes.add("opened"); }
        public void onAdSkipped() { outcomes.add("skipped"); }
    };

    @Before
    public void seed() {
        Host.seedPrefs(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs the tasks posted to the main looper. The listener switches asserted below only appear
     * after this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialChainsEndWithOneOutcome() {
        // With vip set, the callback hears skipped synchronously, before any idling.
        Host.flag(activity, "vip", true);
        new InterstitialManager().showWithFallback(activity, record);
        assertEquals(List.of("skipped"), outcomes);

        Host.flag(activity, "vip", false);
        outcomes.clear();
        Host.pref(activity, "ads_mode", "iron");
        new InterstitialManager().showWithFallback(activity, record);
        // The listener registered right after the call is kept so that a show failure can be fired
        // on it later.
        InterstitialListener first = IronSource.interstitialListener;
        assertTrue(first instanceof IronSourceListener);
        idle();
        // After idling, a different listener has replaced the first one, while the callback has
        // still only been told skipped.
        assertTrue(IronSource.interstitialListener instanceof UnityIronListener);
        assertEquals(List.of("skipped"), outcomes);

        outcomes.clear();
        // A show failure fired on the first listener, even after it was replaced, moves
        // registration on to UnityShowIronListener and reports skipped once.
        first.onInterstitialAdShowFailed(new IronSourceError(509, "show failed"));
        idle();
        assertTrue(IronSource.interstitialListener instanceof UnityShowIronListener);
        assertEquals(List.of("skipped"), outcomes);

        outcomes.clear();
        // In fan mode the chain ends with DirectUnityIronListener registered.
        Host.pref(activity, "ads_mode", "fan");
        new InterstitialManager().showWithFallback(activity, record);
        idle();
        assertTrue(IronSource.interstitialListener instanceof DirectUnityIronListener);
        assertEquals(List.of("skipped"), outcomes);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannersFillOrEmptyTheirContainers() {
        FrameLayout container = new FrameLayout(activity);
        new AppLovinBanner().showBanner(activity, container);
        MaxAdView banner = (MaxAdView) container.getChildAt(0);
        // Layout heights are in pixels, so the expected value depends on the xhdpi qualifier set
        // on this test.
        assertEquals(100, banner.getLayoutParams().height);

        // Appends sw600dp to the configuration. A new activity is built so that it picks up the
        // tablet qualifier, and its banner is taller.
        RuntimeEnvironment.setQualifiers("+sw600dp");
        Activity tablet = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout tabletContainer = new FrameLayout(tablet);
        new AppLovinBanner().showBanner(tablet, tabletContainer);
        assertEquals(180, tabletContainer.getChildAt(0).getLayoutParams().height);

        Host.flag(activity, "vip", true);
        // The reused container still holds the phone banner from above. With vip on, showBanner
        // removes it and hides the container.
        new AppLovinBanner().showBanner(activity, container);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeAdFillsLayoutOrClearsOwner() {
        // nativeAd is set by hand so that onAdLoaded and onError receive the same ad the holder
        // owns.
        NativeAdHolder holder = new NativeAdHolder(activity, new NativeAdLayout(activity), null, "native");
        holder.nativeAd = new NativeAd(activity, "native");
        FrameLayout adContainer = new FrameLayout(activity), adPlaceholder = new FrameLayout(activity);
        // Each frame gets a child first, so the zero counts at the end show that the error handler
        // removed them.
        adContainer.addView(new View(activity));
        adPlaceholder.addView(new View(activity));
        NativeAdHandler handler = new NativeAdHandler(holder,
                new NativeAdLoadCallback(new NativeAdLoadCallback.Owner(adContainer, adPlaceholder)));

        handler.onAdLoaded(holder.nativeAd);
        // After a load, the holder's content layout is the first child of its NativeAdLayout, with
        // an AdOptionsView in the ad choices container.
        assertSame(holder.contentLayout, holder.nativeAdLayout.getChildAt(0));
        LinearLayout choices = holder.contentLayout.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);

        // The error comes after a successful load on the same handler, so clearing is checked on
        // frames that are already filled.
        handler.onError(holder.nativeAd, new AdError(1001, "No fill"));
        assertEquals(0, adContainer.getChildCount());
        assertEquals(0, adPlaceholder.getChildCount());
    }
}

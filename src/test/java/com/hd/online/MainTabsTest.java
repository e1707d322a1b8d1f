/*
 * Exercises the main activity's launch-time behaviour and its bottom tabs against preferences
 * seeded through Host and data served by the Backend that seedPrefs returns. Each test builds a
 * fresh MainActivity, sometimes after changing a preference, then checks dialogs, ad callbacks or
 * the intents the activity starts. tab clicks a navigation item and returns the nav host's primary
 * fragment, which lets tests reach fields of SettingsFragment, SearchFragment and
 * NotificationsFragment directly. started takes one intent off the queue per call, so its calls
 * must follow the order of the clicks.
 */
package com.hd.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.movies.core.view.AppStoreView;
import com.amsen.par.searchview.AutoCompleteSearchView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.hd.online.activity.DetailMoviesActivity;
import com.hd.online.activity.PremiumAccessActivity;
import com.hd.online.activity.SearchActivity;
import com.hd.online.ui.notifications.NotificationsFragment;
import com.hd.online.ui.searh.SearchFragment;
import com.hd.online.ui.setting.SettingsFragment;
import com.hd.online.view.MoviesViews;
import com.quick.mycalculator.R;

import java.util.HashMap;
import java.util.Map;

import lib.recycler.refresh.paging.manager.PagingConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Used to build expected URLs, and in the wishlist test to add favourites and to inspect the
     * requests received.
     */
    Backend backend;

    @Before
    public void seed() {
        backend = Host.seedPrefs(ctx);
        // Every test starts with 0 here, so no opening interstitial loads unless a test sets it to
        // 1.
        Host.pref(ctx, "showopen", "0");
    }

    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment tab(MainActivity a, int item) {
        a.findViewById(item).performClick();
        // The condition holds at once, so the call is kept only for the pending work waitFor
        // processes before returning; this lets the click's navigation settle before the fragment
        // is read.
        Host.waitFor(() -> true);
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Intent started(MainActivity a) {
        Host.waitFor(() -> true);
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following one, or null once none remain.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void bannerUnlessVip() {
        // The activity is taken only through create, and the banner is already placed in
        // R.id.AdBanner at that stage.
        FrameLayout banner = Robolectric.buildActivity(MainActivity.class).create().get().findViewById(R.id.AdBanner);
        assertTrue(banner.getChildAt(0) instanceof IronSourceBannerLayout);
        Host.waitFor(() -> banner.getChildCount() == 0); // no fill: the listener empties the container
        // With vip true, a newly created activity adds no banner layout, so the container is empty
        // without any wait.
        Host.flag(ctx, "vip", true);
        FrameLayout vipBanner = Robolectric.buildActivity(MainActivity.class).create().get().findViewById(R.id.AdBanner);
        assertEquals(0, vipBanner.getChildCount());
    }

    @Test
    public void openingInterstitialOnlyWhenShowopenIsOne() {
        // loadCallback is static and outlives earlier activities and tests, so it is cleared
        // first; a null afterwards then means this launch requested nothing.
        InterstitialAd.loadCallback = null;
        main();
        assertNull(InterstitialAd.loadCallback);
        Host.pref(ctx, "showopen", "1");
        main();
        assertNotNull(InterstitialAd.loadCallback);
    }

    @Test
    public void installDialogConfirmOpensLinkAndCancelDismisses() {
        Host.pref(ctx, "newapp", "https://apps.example/new");
        // authen false is needed for the install dialog; the last block shows that no dialog
        // appears once authen is true, even with newapp still set.
        Host.flag(ctx, "authen", false);
        MainActivity a = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://apps.example/new", started(a).getDataString());

        // A second launch shows the same dialog again, and this time the cancel button dismisses
        // it.
        main();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancle).performClick();
        assertFalse(dialog.isShowing());

        Host.flag(ctx, "authen", true);
        // Clearing the remembered dialog makes the null below prove that this launch opened none.
        ShadowDialog.reset();
        main();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDialogOpensLinkWhenVersionDiffers() {
        Host.pref(ctx, "update", "1");
        main();
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // served "1.0" is the installed version
        // 99.0 differs from the installed version, so this launch shows the update dialog, whose
        // positive button opens link.
        Host.pref(ctx, "version", "99.0");
        Host.pref(ctx, "link", "https://apps.example/update");
        MainActivity a = main();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://apps.example/update", started(a).getDataString());
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        MainActivity a = main();
        assertTrue(tab(a, R.id.navigation_search) instanceof SearchFragment);
        assertTrue(tab(a, R.id.navigation_wishlist) instanceof NotificationsFragment);
        assertTrue(tab(a, R.id.navigation_setting) instanceof SettingsFragment);
    }

    @Test
    public void homeOsCardShownWithTitleAndShareOrHidden() {
        MainActivity a = main();
        SettingsFragment home = (SettingsFragment) tab(a, R.id.navigation_setting);
        assertEquals("Movies for iOS", home.osTitle.getText().toString());
        home.visitOsCard.performClick();
        Intent share = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent is wrapped in a chooser, so the text is read from its EXTRA_INTENT; the
        // link ends in the backend base followed by /ios.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(backend.base() + "/ios"));

        // osversionicon 0 hides the whole card on the next launch instead of leaving it empty.
        Host.pref(ctx, "osversionicon", "0");
        home = (SettingsFragment) tab(main(), R.id.navigation_setting);
        assertEquals(View.GONE, home.osVersionCard.getVisibility());
    }

    @Test
    public void homeMovieRowsFilledFromBackend() {
        SettingsFragment home = (SettingsFragment) tab(main(), R.id.navigation_setting);
        // Each of the four rows must receive at least one movie from the backend; they are awaited
        // one after another.
        for (MoviesViews row : new MoviesViews[]{home.hotMovies, home.topMovies, home.movies2021View, home.movies2019View}) {
            Host.waitFor(() -> row.adapter.getItemCount() > 0);
        }
        assertEquals("Hot", home.hotMovies.titleView.getText().toString());
    }

    @Test
    public void homeAppStoreRowPerRelateEntryWithMoreButton() {
        MainActivity a = main();
        SettingsFragment home = (SettingsFragment) tab(a, R.id.navigation_setting);
        // One AppStoreView per relate entry in the served data; the second entry is the Tools row
        // examined below.
        assertEquals(2, home.appStoreLayout.getChildCount());
        AppStoreView tools = (AppStoreView) home.appStoreLayout.getChildAt(1);
        Host.waitFor(() -> tools.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Tools", tools.titleView.getText().toString());
        tools.moreButton.performClick();
        // More opens a store search by the row's name in lower case, and the row's second app
        // opens that app's details page.
        assertTrue(started(a).getDataString().endsWith("q=tools"));
        Host.row(tools.recyclerView, 1).performClick();
        assertTrue(started(a).getDataString().endsWith("id=com.example.torch"));
    }

    @Test
    public void homeRateShareAndPremiumCards() {
        MainActivity a = main();
        SettingsFragment home = (SettingsFragment) tab(a, R.id.navigation_setting);
        home.rateCard.performClick();
        // Rate and share both point at this app's own store page, built from its package name.
        assertTrue(started(a).getDataString().endsWith("id=" + ctx.getPackageName()));
        home.shareCard.performClick();
        Intent share = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + ctx.getPackageName()));
        home.goPremiumCard.performClick();
        Intent premium = started(a);
        assertEquals(PremiumAccessActivity.class.getName(), premium.getComponent().getClassName());
        // The main screen passes dontclose 1, so closing premium from here only finishes it;
        // BillingTest covers both values.
        assertEquals("1", premium.getStringExtra("dontclose"));
    }

    @Test
    public void searchTabGenreRowsChipsAndQuery() {
        MainActivity a = main();
        SearchFragment search = (SearchFragment) tab(a, R.id.navigation_search);
        // layoutHome holds three rows, and the genre row DRAMA at index 2 must fill with three
        // movies.
        assertEquals(3, search.layoutHome.getChildCount());
        MoviesViews drama = (MoviesViews) search.layoutHome.getChildAt(2);
        assertEquals("DRAMA", drama.titleView.getText().toString());
        Host.waitFor(() -> drama.adapter.getItemCount() == 3);

        assertEquals(20, search.categoryRecyclerView.getAdapter().getItemCount());
        // The chip at position 6 opens SearchActivity with the lower-case key drama, while the row
        // title above is upper case.
        Host.row(search.categoryRecyclerView, 6).performClick();
        Intent chip = started(a);
        assertEquals(SearchActivity.class.getName(), chip.getComponent().getClassName());
        assertEquals("drama", chip.getStringExtra("id"));

        AutoCompleteSearchView box = search.getView().findViewById(R.id.svText);
        box.setText("matrix");
        // Simulates the keyboard's search action, so the typed text is passed on as the id extra
        // of the started search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("matrix", started(a).getStringExtra("id"));
    }

    @Test
    public void wishlistListsSavedMoviesPagesAtEndAndOpensDetail() {
        // id_user selects whose favourites the wishlist requests; the three favourites below carry
        // the same device, so all of them match.
        Host.pref(ctx, "id_user", "wishlist-device");
        for (String id : new String[]{"101", "103", "201"}) {
            Map<String, String> favourite = new HashMap<>();
            favourite.put("postid", id);
            favourite.put("device", "wishlist-device");
            backend.favourites.add(favourite);
        }
        MainActivity a = main();
        NotificationsFragment wishlist = (NotificationsFragment) tab(a, R.id.navigation_wishlist);
        // The adapter is read only once it is attached, because the count assertions below need
        // it.
        Host.waitFor(() -> wishlist.recyclerView.y.getAdapter() != null);
        RecyclerView list = wishlist.recyclerView.y;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Harbour Lights", wishlist.movieList.get(0).title);
        list.scrollToPosition(2);
        // Scrolling to the last item asks for page 2 with limit 48, even though three items are
        // fewer than one page of 48.
        Host.waitFor(() -> backend.requests.stream().anyMatch(r -> r.contains("device=wishlist-device&limit=48&page=2")));
        PagingConfig paged = wishlist.recyclerView.config;
        // Refreshing replaces the paging config, reloads the same three movies and resets page to
        // 1.
        paged.onRefreshListener.onRefresh();
        Host.waitFor(() -> wishlist.recyclerView.config != paged);
        assertEquals(3, wishlist.movieList.size());
        assertEquals(1, wishlist.page);
        // Binding by hand checks the episode badge: it is visible for a movie with a duration and
        // gone once duration is null.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        TextView episode = holder.itemView.findViewById(R.id.tvEpisode);
        assertEquals(View.VISIBLE, episode.getVisibility());
        wishlist.movieList.get(1).duration = null; // a saved movie with no quality
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, episode.getVisibility());
        Host.row(list, 1).performClick();
        Intent detail = started(a);
        assertEquals(DetailMoviesActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the second favourite, 103, and the detail intent carries that id.
        assertEquals("103", detail.getStringExtra("id"));
    }
}

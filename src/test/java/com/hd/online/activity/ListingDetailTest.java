/*
 * Robolectric tests for the category listing (SearchActivity) and the post detail screen
 * (DetailMoviesActivity), run against the local backend that Host starts and routes every URL to.
 * Each test seeds preferences from the backend config and builds a screen. It then drives the main
 * looper with Host.waitFor until the asynchronous loads have landed. The checks cover both the
 * views and what the backend recorded: requests, shares, reports and favourites.
 * InterstitialAd.adListener is read as a sign that an interstitial was set up, so it is cleared
 * before every test.
 */
package com.hd.online.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoData;
import backend.Backend;
import com.facebook.ads.InterstitialAd;
import com.quick.mycalculator.R;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.recycler.refresh.paging.manager.PagingConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class ListingDetailTest {
    /**
     * The application context; its package-named preferences hold the settings that seedPrefs,
     * pref and flag write and that the tests change between steps.
     */
    Context ctx = RuntimeEnvironment.getApplication();
    Backend backend;

    @Before
    public void seed() {
        // seedPrefs starts or reuses the backend, routes URLs to it and copies its config into
        // preferences; id_user is then set to dev-1, the device id the favourites test expects in
        // its requests.
        backend = Host.seedPrefs(ctx);
        Host.pref(ctx, "id_user", "dev-1");
        // Cleared so that a non-null value after a screen is built shows that this test's flow set
        // an interstitial listener.
        InterstitialAd.adListener = null;
    }

    @After
    public void restore() {
        // Puts back encode 0, which the encoded-answers test turns on, and drops the hidden
        // handler the favourites test installs, so later tests see the defaults.
        backend.config().put("encode", "0");
        backend.hidden = null;
    }

    /**
     * Keeps list order, so the assertions check order as well as content.
     */
    static List<String> titles(List<VideoData> items) {
        List<String> titles = new ArrayList<>();
        for (VideoData item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    /**
     * Builds the activity through resume, then waits until the list has a paging config; the tests
     * read items right after, so they rely on the first page being in by then.
     */
    SearchActivity listing(Intent intent) {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Host.waitFor(() -> a.recyclerView.config != null);
        return a;
    }

    /**
     * True when any request the backend recorded contains part, such as a page query fragment or
     * an image path.
     */
    boolean asked(String part) {
        return backend.requests.stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void listingShowsACategoryPagesAtTheEndAndGoesBack() {
        SearchActivity a = listing(new Intent().putExtra("id", "action"));
        assertEquals("ACTION", a.titleView.getText().toString());
        assertEquals(Arrays.asList("Night Run", "Iron Coast"), titles(a.items));
        // Host.row binds a fresh holder for position 0, so this checks what the adapter binds, not
        // what is laid out on screen.
        assertEquals("Night Run", ((TextView) Host.row(a.recyclerView.y, 0).findViewById(R.id.tvTitle)).getText().toString());

        // With pageNumber at 1, the next onEnd asks for page 2, and each further onEnd advances
        // one page, as the count=50&page=N requests show.
        a.pageNumber = 1;
        a.recyclerView.config.onEndListener.onEnd();
        Host.waitFor(() -> asked("key=action&count=50&page=2"));
        // The interstitial is expected only from the second extra page (page 3) on, not on page 2.
        assertNull(InterstitialAd.adListener);
        a.recyclerView.config.onEndListener.onEnd();
        Host.waitFor(() -> asked("key=action&count=50&page=3"));
        assertNotNull(InterstitialAd.adListener);

        // Refreshing replaces the paging config, so waiting for a different instance tells the
        // test the reload is done; afterwards the list is back to page 1's two titles and
        // pageNumber is 1.
        PagingConfig paged = a.recyclerView.config;
        paged.onRefreshListener.onRefresh();
        Host.waitFor(() -> a.recyclerView.config != paged);
        assertEquals(Arrays.asList("Night Run", "Iron Coast"), titles(a.items));
        assertEquals(1, a.pageNumber);

        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void listingAdSlotRowIsNotReusedForAMovie() {
        SearchActivity a = listing(new Intent().putExtra("id", "action"));
        RecyclerView list = a.recyclerView.y;
        // A postId of "-1" marks the ad slot row; it is put at the top, then removed again.
        VideoData slot = new VideoData();
        slot.postId = "-1";
        a.items.add(0, slot);
        a.adapter.notifyDataSetChanged();
        // Three children means the slot and both movies were laid out, so the following change
        // really recycles the slot's view.
        Host.waitFor(() -> list.getChildCount() == 3);
        a.items.remove(0);
        a.adapter.notifyDataSetChanged();
        Host.waitFor(() -> list.getChildCount() == 2);
        // Row i's title must equal item i's title for both remaining rows.
        for (int i = 0; i < 2; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            assertEquals(a.items.get(i).title, title.getText().toString());
        }
    }

    @Test
    public void listingShowsTvShowsAndOpensEncodedAnswers() {
        assertEquals(Arrays.asList("Harbour Lights"), titles(listing(new Intent().putExtra("id", "tv").putExtra("type", "tvshows")).items));

        // Encoding is turned on in both the preferences and the backend config; the listing must
        // still yield the plain titles.
        Host.pref(ctx, "encode", "1");
        backend.config().put("encode", "1");
        assertEquals(Arrays.asList("Paper Kings", "Small Hours"), titles(listing(new Intent().putExtra("id", "comedy")).items));
    }

    @Test
    public void detailShowsThePostSharesReportsAndGoesBack() {
        // showindetail "1" leads to the interstitial listener checked just below.
        Host.pref(ctx, "showindetail", "1");
        DetailMoviesActivity a = Host.detail("101", "movies");
        assertNotNull(InterstitialAd.adListener);
        assertEquals("Night Run", a.titleText.getText().toString());
        assertEquals("A courier crosses the city before dawn.", a.descriptionText.getText().toString());
        assertEquals("HD", a.qualityText.getText().toString());
        // A movie without the authen flag shows the unlock layout and hides the more layout; the
        // tv show test, which sets authen, expects the reverse.
        assertEquals(View.VISIBLE, a.unlockLayout.getVisibility());
        assertEquals(View.GONE, a.moreLayout.getVisibility());
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        // Poster and banner are fetched through the router, so their paths appear among the
        // backend's requests.
        Host.waitFor(() -> asked("/img/101-poster.jpg") && asked("/img/101-banner.jpg"));
        // The three recommendation rows fill independently, so the wait covers all three counts:
        // 1, 2 and 2.
        Host.waitFor(() -> a.recommendView.movies.size() == 1 && a.countryRecommendView.movies.size() == 2
                && a.rateRecommendView.movies.size() == 2);
        assertEquals("Suggest for you", a.recommendView.titleView.getText().toString());

        // A description with '&' and '#' checks that the share sends it intact; the backend must
        // record exactly this text for post 101.
        a.movieInfo.description = "Fast & loud #1";
        a.shareButton.performClick();
        Host.waitFor(() -> "Share movies to communicate success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", backend.shares.get(backend.shares.size() - 1).get("postid"));
        assertEquals("Fast & loud #1", backend.shares.get(backend.shares.size() - 1).get("description"));

        a.reportButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.edMessage)).setText("no sound");
        // To make the send fail, backend.port points at a port taken from a ServerSocket that
        // try-with-resources has already closed, so nothing listens there; the Router reads the
        // property on each connection, and the saved port is restored before the retry.
        String port = System.getProperty("backend.port");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("backend.port", String.valueOf(closed.getLocalPort()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        report.findViewById(R.id.btnSend).performClick();
        Host.waitFor(() -> "Send report fail , please try again !".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("backend.port", port);
        // After the failure the dialog stays open for another try; after success the message
        // reaches the backend and the dialog closes.
        assertTrue(report.isShowing());
        report.findViewById(R.id.btnSend).performClick();
        Host.waitFor(() -> "Send report success !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no sound", backend.reports.get(backend.reports.size() - 1).get("message"));
        assertFalse(report.isShowing());

        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailOfATvShowListsEpisodesUnlocked() {
        // With authen set, the tv show's episodes are listed unlocked and no interstitial is set
        // up.
        Host.flag(ctx, "authen", true);
        DetailMoviesActivity a = Host.detail("201", "tvshows");
        assertNull(InterstitialAd.adListener);
        assertEquals(View.VISIBLE, a.moreLayout.getVisibility());
        assertEquals(View.GONE, a.unlockLayout.getVisibility());
        assertEquals(Arrays.asList("Episode 1", "Episode 2"), a.titles);
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void favouritesFollowCheckFavAndToggle() {
        // A favourite for dev-1 and post 103 is placed in the backend before the screen opens, so
        // its check marks the post as a favourite; it is removed right after, and the hidden
        // handler answers the toggles.
        Map<String, String> saved = new HashMap<>();
        saved.put("device", "dev-1");
        saved.put("postid", "103");
        backend.favourites.add(saved);
        DetailMoviesActivity a = Host.detail("103", "movies");
        Host.waitFor(() -> a.isFavorite);
        backend.favourites.remove(saved);

        List<String> sent = new ArrayList<>();
        // The hidden handler receives each request string and returns its body: the first call,
        // the delete, gets "deleted", the second, the insert, gets "inserted".
        backend.hidden = request -> {
            sent.add(request); // first the delete, then the insert
            return sent.size() == 1 ? "{\"result\":\"deleted\"}" : "{\"result\":\"inserted\"}";
        };
        a.favoriteButton.performClick();
        Host.waitFor(() -> "Delete favorite success".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFavorite);
        // Changed before the add so the insert carries it URL-encoded: space becomes %20, '&'
        // becomes %26 and '#' becomes %23, giving Snow%20%26%20ice%20%232.
        a.movieInfo.description = "Snow & ice #2";
        a.favoriteButton.performClick();
        Host.waitFor(() -> "Add favorite success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFavorite);
        // The delete ends with the device and post id; the insert continues after them with title
        // and the encoded description.
        assertTrue(sent.get(0).endsWith("dev-1&postid=103"));
        assertTrue(sent.get(1).contains("dev-1&postid=103&title=long-winter&description=Snow%20%26%20ice%20%232&"));
    }
}

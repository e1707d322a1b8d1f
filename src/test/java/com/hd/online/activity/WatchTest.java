/*
 * Robolectric tests for the routes from a post to playing, casting or downloading: the detail
 * screen's buttons and rows, and the SelectServerStreamActivity server list. The gates are
 * preferences the tests flip between clicks: show_content, viptoplay, player, notice, vip and
 * watchxx. Each click is judged by the next intent Robolectric recorded or by the latest dialog.
 * started pops the recorded intent, so each call consumes one start and later reads see only newer
 * ones.
 */
package com.hd.online.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.quick.mycalculator.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    /**
     * Post ids the backend serves: 101 is a movie and 201 a tv show.
     */
    static final String MOVIE = "101", TV = "201";
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        Host.seedPrefs(ctx);
    }

    static Intent started(android.app.Activity a, Class<?> target) {
        // Pops the intent, so it is not seen again, and asserts its target class.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void watchDownloadAndCastFromDetail() {
        // With show_content "0", watch opens a trailer dialog: its main button opens a youtube.com
        // link and closes, while cancel closes without starting anything.
        Host.pref(ctx, "show_content", "0");
        DetailMoviesActivity a = Host.detail(MOVIE, "movies");
        a.watchButton.performClick();
        Dialog trailer = ShadowDialog.getLatestDialog();
        trailer.findViewById(R.id.btn_dialog).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("youtube.com"));
        assertFalse(trailer.isShowing());
        a.watchButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // With show_content "1" and viptoplay "1", watch goes straight to the server list with
        // action watch.
        Host.pref(ctx, "show_content", "1");
        Host.pref(ctx, "viptoplay", "1");
        a.watchButton.performClick();
        assertEquals("watch", started(a, SelectServerStreamActivity.class).getStringExtra("action"));
        // With viptoplay "0" and an external player named as package,class that is not installed,
        // watch starts nothing and shows a dialog with a close button; once the shadow package
        // manager has the package, watch starts the server list with open "1".
        Host.pref(ctx, "viptoplay", "0");
        Host.pref(ctx, "player", "org.player,org.player.Main");
        a.watchButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnClose));
        PackageInfo info = new PackageInfo();
        info.packageName = "org.player";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "org.player";
        shadowOf(ctx.getPackageManager()).installPackage(info);
        a.watchButton.performClick();
        assertEquals("1", started(a, SelectServerStreamActivity.class).getStringExtra("open"));

        // Without vip, both download and cast lead to the premium screen with dontclose "1", even
        // with a cast app set in notice; with vip, cast reaches the server list.
        a.downloadButton.performClick();
        assertEquals("1", started(a, PremiumAccessActivity.class).getStringExtra("dontclose"));
        Host.pref(ctx, "notice", "org.player,org.player.Cast");
        a.castButton.performClick();
        assertEquals("1", started(a, PremiumAccessActivity.class).getStringExtra("dontclose"));
        Host.flag(ctx, "vip", true);
        a.castButton.performClick();
        assertEquals("cast", started(a, SelectServerStreamActivity.class).getStringExtra("action"));
    }

    SelectServerStreamActivity posts(String action, String... links) {
        // Opens the server list of type posts with the given links as servers, then clicks row 1,
        // the second link, on a holder bound as the list binds it.
        Intent intent = new Intent(ctx, SelectServerStreamActivity.class).putExtra("type", "posts").putExtra("action", action)
                .putStringArrayListExtra("server", new ArrayList<>(Arrays.asList(links)));
        SelectServerStreamActivity a = Robolectric.buildActivity(SelectServerStreamActivity.class, intent).setup().get();
        Host.row(a.recyclerView, 1).performClick();
        return a;
    }

    @Test
    public void serverListWatchesCastsAndDownloads() {
        Host.pref(ctx, "notice", "org.cast,org.cast.Main");
        // The second link ends in a quote plus "extra"; the link handed to the picker must stop
        // before the quote, and rows are named "Server N" counting from 1.
        SelectServerStreamActivity watch = posts("watch", "http://a.example/e?id=1", "http://b.example/e?id=2\"extra");
        assertEquals("Server 2", watch.serverItems.get(1).name);
        Intent play = started(watch, SelectPlayerActivity.class);
        assertEquals("http://b.example/e?id=2", play.getStringExtra("link"));
        // A notice value of package,class makes cast start that class with the link in extra_url.
        Intent cast = shadowOf(posts("cast", "x", "http://b.example/e?id=2")).getNextStartedActivity();
        assertEquals("org.cast.Main", cast.getComponent().getClassName());
        assertEquals("http:/b.example/e?id=2&", cast.getStringExtra("extra_url"));
        // With only a package name in notice, cast starts nothing.
        Host.pref(ctx, "notice", "org.cast");
        assertNull(shadowOf(posts("cast", "x", "http://b.example/e?id=2")).getNextStartedActivity());
        // Download opens a listDownload URL built from the link's id and the encoded server name:
        // "Server 2" becomes Server%202.
        Intent download = shadowOf(posts("download", "x", "http://b.example/e?id=2")).getNextStartedActivity();
        assertEquals("http://download.video-host.example/listDownload?id=2&title=Server%202", download.getDataString());

        // For a tv show, watch leads to a server list of episodes; row 0 loads episode 1 and then
        // starts a second server list of type posts.
        DetailMoviesActivity show = Host.detail(TV, "tvshows");
        show.watchButton.performClick();
        SelectServerStreamActivity episodes = Robolectric.buildActivity(SelectServerStreamActivity.class,
                started(show, SelectServerStreamActivity.class)).setup().get();
        Host.row(episodes.recyclerView, 0).performClick();
        // peek leaves the intent in place so started can pop and check it next.
        Host.waitFor(() -> shadowOf(episodes).peekNextStartedActivity() != null);
        Intent list = started(episodes, SelectServerStreamActivity.class);
        assertEquals("posts", list.getStringExtra("type"));
        // Episode 1's one player link: not sealed with the key hidden in EmbedParser, so it decrypts to null.
        assertEquals(Arrays.asList((String) null), list.getStringArrayListExtra("server"));
    }

    @Test
    public void detailPicksEpisodeAndServer() {
        // With vip set, a tv show's episode row goes straight to the posts server list.
        Host.flag(ctx, "vip", true);
        DetailMoviesActivity show = Host.detail(TV, "tvshows");
        Host.row(show.recyclerView, 0).performClick();
        Host.waitFor(() -> shadowOf(show).peekNextStartedActivity() != null);
        assertEquals("posts", started(show, SelectServerStreamActivity.class).getStringExtra("type"));

        // With watchxx at 6, the first row click shows a rate dialog instead; its button opens the
        // store page of this package and closes the dialog.
        ctx.getSharedPreferences(ctx.getPackageName(), 0).edit().putInt("watchxx", 6).commit();
        DetailMoviesActivity movie = Host.detail(MOVIE, "movies");
        Host.row(movie.recyclerView, 0).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNull(shadowOf(movie).getNextStartedActivity());
        rate.findViewById(R.id.btn_dialog).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + ctx.getPackageName(),
                shadowOf(movie).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());
        // The next click opens the picker with row 0's server value as the link.
        Host.row(movie.recyclerView, 0).performClick();
        assertEquals(movie.serverItems.get(0).value, started(movie, SelectPlayerActivity.class).getStringExtra("link"));

        // Without vip, the row starts nothing and shows a dialog with a cancel button.
        Host.flag(ctx, "vip", false);
        Host.row(movie.recyclerView, 0).performClick();
        assertNull(shadowOf(movie).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancle));
    }
}

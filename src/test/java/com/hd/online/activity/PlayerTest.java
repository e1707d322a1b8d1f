/*
 * Robolectric tests for the two playback steps: SelectPlayerActivity, which turns a server link
 * into a stream URL and subtitle tracks and hands one on, and ExoPlayerActivity, which prepares
 * and drives the player. The picker tests start it with link and open extras, wait for its track
 * list, click a row or the all button, and inspect the intent it started. The player tests build
 * the activity with player_url and sub_url and read the prepared sources and play state through
 * its fields. All traffic goes through Host's router to the local backend, so ids the backend does
 * not know end in the failure toasts.
 */
package com.hd.online.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.movie.detail.PlayerEventListener;
import b.f.b.a.l0.a0.j_2;
import b.f.b.a.l0.m;
import b.f.b.a.l0.t;
import backend.Backend;
import testutil.Host;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The URLs the backend resolves for id 101-hd and sub 101-en; Host's router sends these hosts
     * to /_host/NAME paths on the backend.
     */
    private static final String STREAM_URL = "https://media.example/hls/101-hd.m3u8";
    private static final String SUB_URL = "https://subtitles.example/subtitles/101/en.srt";

    private Context context;
    private Backend backend;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        backend = Host.seedPrefs(context);
    }

    /** A link as the server list sends it (a post's server entry). */
    private SelectPlayerActivity picker(String query, String open) {
        Intent intent = new Intent(context, SelectPlayerActivity.class);
        intent.putExtra("link", "https://stream.example/?" + query);
        intent.putExtra("open", open);
        return Robolectric.buildActivity(SelectPlayerActivity.class, intent).setup().get();
    }

    private Intent clickTrack(SelectPlayerActivity activity, int position) {
        // The sub list is measured and laid out by hand so its holders exist; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        activity.subRecycler.measure(0, 0);
        activity.subRecycler.layout(0, 0, 1000, 2000);
        activity.subRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(com.quick.mycalculator.R.id.btnWatch).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void picker_listsOneTrackPerSubtitle_andOpensTheBuiltInPlayer() {
        // Two sub ids joined by '|' give two tracks; their order is not relied on, so the URLs are
        // compared as a set.
        SelectPlayerActivity activity = picker("id=101-hd&sub=101-en|101-fr", "0");
        Host.waitFor(() -> activity.items.size() == 2);
        assertEquals(STREAM_URL, activity.selectedServer);
        assertEquals(new HashSet<>(Arrays.asList(SUB_URL, "https://subtitles.example/subtitles/101/fr.srt")),
                new HashSet<>(Arrays.asList(activity.items.get(0).url, activity.items.get(1).url)));

        // With open "0", row 0 starts ExoPlayerActivity with the chosen stream and that row's
        // subtitle.
        Intent play = clickTrack(activity, 0);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(activity.selectedServer, play.getStringExtra("player_url"));
        assertEquals(activity.items.get(0).url, play.getStringExtra("sub_url"));

        // The all button opens the whole link in WebviewActivity; the loaded URL is expected
        // without the '/' before '?'.
        activity.allButton.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        assertEquals("https://stream.example?id=101-hd&sub=101-en|101-fr", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void picker_withoutSub_listsTheFixedTrack_andOpensTheExternalPlayer() {
        // Without sub a single track is listed; with open "1" the row starts the class named
        // second in the config's comma-separated player value and passes the stream as link.
        SelectPlayerActivity activity = picker("id=101-sd", "1");
        Host.waitFor(() -> activity.items.size() == 1);

        Intent play = clickTrack(activity, 0);
        String[] external = backend.config().get("player").split(",");
        assertEquals(external[1], play.getComponent().getClassName());
        assertEquals(activity.selectedServer, play.getStringExtra("link"));

        // The all button also goes to the external player, again with the link lacking the '/'
        // before '?'.
        activity.allButton.performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(external[1], all.getComponent().getClassName());
        assertEquals("https://stream.example?id=101-sd", all.getStringExtra("link"));
    }

    @Test
    public void picker_failedRequest_toastsAndFinishes() {
        // An id the backend does not serve makes the request fail; the picker toasts and finishes.
        SelectPlayerActivity activity = picker("id=no-such-stream", "0");
        Host.waitFor(activity::isFinishing);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only create() runs here, so each test steps the rest of the lifecycle itself.
     */
    private ActivityController<ExoPlayerActivity> player(String playerUrl) {
        return player(playerUrl, SUB_URL);
    }

    private ActivityController<ExoPlayerActivity> player(String playerUrl, String subUrl) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra("player_url", playerUrl);
        intent.putExtra("sub_url", subUrl);
        return Robolectric.buildActivity(ExoPlayerActivity.class, intent).create();
    }

    @Test
    public void player_countsOpens_preparesMergedSourceAndPlays_releasesOnDestroy() {
        // Creating the player once takes the int preference watchxx from 0 to 1.
        ActivityController<ExoPlayerActivity> controller = player(STREAM_URL);
        ExoPlayerActivity activity = controller.get();
        assertEquals(1, context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("watchxx", 0));

        // The prepared source is read through the player's fields: sources[0] must carry the
        // stream URI, and sources[1] the subtitle URI with the SubRip MIME type.
        m merged = (m) activity.player.b_4.mediaSource;
        j_2 stream = (j_2) merged.sources[0];
        t subtitle = (t) merged.sources[1];
        assertEquals(STREAM_URL, stream.uri.toString());
        assertEquals(SUB_URL, subtitle.uri.toString());
        assertEquals("application/x-subrip", subtitle.format.sampleMimeType);
        assertTrue(activity.player.b_4.playWhenReady);
        assertTrue(activity.player.b_4.listeners.get(0) instanceof PlayerEventListener);
        // Waits until both the playlist and the subtitle text have been fetched from the backend,
        // then checks a line of the served subtitle.
        Host.waitFor(() -> stream.playlist != null && subtitle.text != null);
        assertTrue(subtitle.text.contains("Across town, before sunrise."));
        // One more idle lets any pending error toast post; none is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Pause and stop must clear playWhenReady, restart must set it again, and destroy must
        // release the player.
        controller.start().resume().pause().stop();
        assertFalse(activity.player.b_4.playWhenReady);
        controller.restart();
        assertTrue(activity.player.b_4.playWhenReady);
        controller.resume().pause().stop().destroy();
        assertTrue(activity.player.b_4.released);
    }

    @Test
    public void player_pausesForTheInterstitial_andPlaysWhenItEnds() {
        // With showinplay "1", playback starts paused for the interstitial, and waitFor drives the
        // looper until it is set to play.
        Host.pref(context, "showinplay", "1");
        ExoPlayerActivity activity = player(STREAM_URL).get();
        assertFalse(activity.player.b_4.playWhenReady);
        Host.waitFor(() -> activity.player.b_4.playWhenReady);
    }

    @Test
    public void player_streamOrSubtitleNotServed_showsTheErrorToast() {
        // An unserved stream and an unserved subtitle give the same toast; the reset between them
        // keeps the second wait from passing on the first toast.
        player("https://media.example/hls/no-such-stream.m3u8");
        Host.waitFor(() -> "Fail to load ! Please try player 2".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        player(STREAM_URL, "https://subtitles.example/subtitles/no-such.srt");
        Host.waitFor(() -> "Fail to load ! Please try player 2".equals(ShadowToast.getTextOfLatestToast()));
    }
}

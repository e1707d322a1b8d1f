/*
 * Plays a video with a subtitle track in a full-screen, screen-on window, with both URLs taken
 * from the launching intent's extras. onCreate also counts how often the player has been opened
 * and builds a video source and a subtitle source from one shared data source factory. It merges
 * the two sources and hands them to the player. When the "showinplay" preference is "1", an
 * interstitial is shown over the player. The ad callbacks, onStop and onRestart then pass false or
 * true to player.b_4.o. onPause requests a StartApp ad, and onDestroy releases the player.
 */
package com.hd.online.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialManager;
import app.movie.detail.PlayerEventListener;

import b.f.b.a.c0;
import b.f.b.a.e_2;
import b.f.b.a.g0.d_2;
import b.f.b.a.g_2;
import b.f.b.a.l0.a0.b_2;
import b.f.b.a.l0.a0.f_2;
import b.f.b.a.l0.a0.j_2;
import b.f.b.a.l0.m;
import b.f.b.a.l0.t;
import b.f.b.a.n;
import b.f.b.a.o0.c_2;
import b.f.b.a.p0.l_2;
import b.f.b.a.q0.s;
import b.f.b.a.r0.k_2;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.quick.mycalculator.R;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.UnsupportedEncodingException;

public class ExoPlayerActivity extends AppCompatActivity implements k_2 {

    public c0 player;
    public c_2 playerView;

    private Handler mainHandler = new Handler();
    public static final int defaultIndex = 0;
    /**
     * Both URLs are read from the intent extras in onCreate and kept for the life of the activity.
     */
    public String videoUrl;
    public String subtitleUrl;


    /**
     * Sets immersive-sticky full-screen flags on the decor view. It is called at creation, on
     * every resume and in each interstitial callback, so the full-screen state is set again after
     * each of those points.
     */
    public void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Bars shown by a swipe hide again on their own
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        hideSystemUi();

        setContentView(R.layout.activity_exo_player);

        Context context = getApplicationContext();
        // Counts player openings: an absent "watchxx" reads as 0, so the first open stores 1 and
        // the next stores 2.
        int watched = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("watchxx", 0);
        Integer watchx = watched + 1;

        Context context1 = getApplicationContext();

        SharedPreferences preferences = context1.getSharedPreferences(context1.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("watchxx", watchx);
        // commit writes synchronously, so the new count is stored before playback setup continues.
        editor.commit();


        Bundle extraDetails = getIntent().getExtras();


        String player_url_enc = "";
        try {
            // The extra's key is held Base64-encoded and decoded at run time. If decoding throws,
            // the key stays the empty string; if UTF-8 were unsupported, it would become null.
            byte[] result = Base64.decode("cGxheWVyX3VybA==", Base64.DEFAULT);

            try {
                player_url_enc = new String(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                player_url_enc = null;
            }


        } catch (Exception e) {
        }


        // The video extra must be present, since a null value makes the replace below throw.
        videoUrl = extraDetails.getString(player_url_enc);
        videoUrl = videoUrl.replace("https://http:", "https:");

        String sub_url_enc = "";
        try {
            byte[] result = Base64.decode("c3ViX3VybA==", Base64.DEFAULT);

            try {
                sub_url_enc = new String(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sub_url_enc = null;
            }


        } catch (Exception e) {
        }


        // The subtitle step below parses this value directly, so this extra is expected to be
        // present as well.
        subtitleUrl = extraDetails.getString(sub_url_enc);

        Uri uri = Uri.parse(videoUrl);

        // The same bandwidthMeter instance goes to the track-selection factory here and to
        // mediaDataSourceFactory below.
        l_2 bandwidthMeter = new l_2();
        b.f.b.a.n0.a_2.a_3 trackSelectionFactory = new b.f.b.a.n0.a_2.a_3(bandwidthMeter);
        b.f.b.a.n0.c_2 trackSelector = new b.f.b.a.n0.c_2(trackSelectionFactory);

        // Create the player
        b.f.b.a.g_2 renderersFactory = new g_2(this);

        e_2 loadControl = new e_2();

        player = new c0(renderersFactory, trackSelector, loadControl, null);

        playerView = new SimpleExoPlayerView(this);

        playerView = findViewById(R.id.player_view);
        int screenHeightDp = playerView.getResources().getConfiguration().screenHeightDp;
        int screenWidthDp = playerView.getResources().getConfiguration().screenWidthDp;
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setPlayer(player);

        // mediaDataSourceFactory feeds both the video source, wrapped in dataSourceFactory, and
        // the subtitle source, so both load through one factory and one bandwidthMeter.
        b.f.b.a.p0.n mediaDataSourceFactory = new b.f.b.a.p0.n(this,
                s.m(this, getPackageName()), bandwidthMeter);

        b_2 dataSourceFactory = new b_2(mediaDataSourceFactory);
        f_2 extractorFactory = f_2.a;
        b.f.b.a.l0.g_2 loaderFactory = new b.f.b.a.l0.g_2();
        b.f.b.a.l0.a0.p.a_2 playlistTracker = new b.f.b.a.l0.a0.p.a_2(dataSourceFactory, 3, new b.f.b.a.l0.a0.p.e_2());
        j_2 mediaSource = new j_2(uri,
                dataSourceFactory, extractorFactory, loaderFactory, 3, playlistTracker, false, null, null);


        Uri subUri = Uri.parse(subtitleUrl);
        // The subtitle track is declared as SubRip text in English, so the file at subtitleUrl is
        // expected in that format.
        n subtitleFormat = n.q(null, "application/x-subrip", null,
                -1, -1, "en", null, Long.MAX_VALUE);
        t subtitleSource =
                new t(subUri, mediaDataSourceFactory, subtitleFormat, -9223372036854775807L, 3, false, null, null);


        // Video and subtitles are played together from one source
        m mergedSource = new m(mediaSource, subtitleSource);


        // Prepare the player with the source.
        player.a(mergedSource, true, true);

        // PlayerEventListener is built with a reference to this activity. The true passed to
        // player.b_4.o here is the value also passed on ad close, ad skip and onRestart; ad
        // opening, the ad branch below and onStop pass false.
        player.b_4.j(new PlayerEventListener(this));
        player.b_4.o(true);


        Context context111 = getApplicationContext();
        // The ad branch runs only when the stored value is exactly "1"; an absent value defaults
        // to "0" and skips it.
        String fullshow = context111.getSharedPreferences(context111.getPackageName(), Context.MODE_PRIVATE).getString("showinplay", "0");

        if (fullshow.equals("1")) {

            hideSystemUi();
            // Before the interstitial is requested, false is passed to player.b_4.o and t() is
            // called, the same pair used in onAdOpened.
            player.b_4.o(false);
            player.t();

            new InterstitialManager().showWithFallback(this, new InterstitialManager.InterstitialCallback() {
                @Override
                public void onAdClosed() {
                    // Closed and skipped ads end the same way: system UI is hidden again, true is
                    // passed to player.b_4.o, and t() is called.
                    hideSystemUi();
                    player.b_4.o(true);
                    player.t();
                }

                @Override
                public void onAdSkipped() {
                    hideSystemUi();
                    player.b_4.o(true);
                    player.t();
                }

                @Override
                public void onAdOpened() {
                    hideSystemUi();
                    player.b_4.o(false);
                    player.t();
                }
            });
        }


    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player created in onCreate.
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A StartApp ad is requested on every pause, not only when playback ends.
        StartAppAd.showAd(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets full-screen flags again each time the activity returns to the foreground.
        hideSystemUi();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes false when the activity is no longer visible; onRestart passes true again when it
        // comes back, and onStart adds nothing.
        player.b_4.o(false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        player.b_4.o(true);
    }

    /**
     * The k_2 callbacks from here down all have empty bodies, so none of them changes this
     * activity's state.
     */
    @Override
    public void q(d_2 counters) {

    }

    @Override
    public void u(d_2 counters) {

    }

    @Override
    public void d(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void o(n format) {

    }

    @Override
    public void l(int droppedFrameCount, long elapsedMs) {

    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void i(Surface surface) {

    }
}

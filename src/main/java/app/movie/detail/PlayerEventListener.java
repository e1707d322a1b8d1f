/*
 * Receives ExoPlayerActivity's events through the x.b_2 interface and reacts to only one of them:
 * onPlayerError shows a long toast on the activity asking the user to try player 2. Every other
 * callback has an empty body, so timeline, track, loading, state, repeat, shuffle, position,
 * parameter and seek events are ignored.
 */
package app.movie.detail;

import android.widget.Toast;

import b.f.b.a.d0;
import b.f.b.a.v;
import b.f.b.a.x;

import com.hd.online.activity.ExoPlayerActivity;

public class PlayerEventListener implements x.b_2 {
    public final ExoPlayerActivity activity;

    public PlayerEventListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimelineChanged(d0 timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(b.f.b.a.l0.v trackGroups, b.f.b.a.n0.g_2 trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(b.f.b.a.h_2 error) {
        Toast.makeText(activity, "Fail to load ! Please try player 2", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(v playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {
    }
}

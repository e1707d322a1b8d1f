// Stand-in for ExoPlayer 2's Player interface and its EventListener.
package b.f.b.a;

public interface x {

    interface b_2 {
        void onTimelineChanged(d0 timeline, Object manifest, int reason);

        void onTracksChanged(b.f.b.a.l0.v trackGroups, b.f.b.a.n0.g_2 trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(h_2 error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(v playbackParameters);

        void onSeekProcessed();
    }
}

// Stand-in for ExoPlayer 2's SimpleExoPlayer: keeps its source, state and listeners (in b_4); renders nothing.
package b.f.b.a;

import b.f.b.a.l0.MediaSource;

public class c0 implements x {
    public final ExoPlayerImpl b_4 = new ExoPlayerImpl();

    public c0(g_2 renderersFactory, b.f.b.a.n0.c_2 trackSelector, e_2 loadControl, Object drmSessionManager) {
    }

    /** prepare(mediaSource, resetPosition, resetState) */
    public void a(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        b_4.prepare(mediaSource);
    }

    /** getPlayWhenReady */
    public boolean t() {
        return b_4.playWhenReady;
    }

    public void release() {
        // Only sets flags here; a prepare already running is not stopped, unlike in ExoPlayer.
        b_4.released = true;
        b_4.playWhenReady = false;
    }
}

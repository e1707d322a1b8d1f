// Stand-in for ExoPlayer 2's ExoPlaybackException: the cause of a player error.
package b.f.b.a;

public class h_2 extends Exception {
    public h_2(Throwable cause) {
        super(cause);
    }
}

// Stand-in for ExoPlayer 2's DefaultHlsPlaylistTracker.
package b.f.b.a.l0.a0.p;

import b.f.b.a.l0.a0.b_2;

public class a_2 {
    public a_2(b_2 dataSourceFactory, int minRetryCount, e_2 playlistParser) {
    }
}

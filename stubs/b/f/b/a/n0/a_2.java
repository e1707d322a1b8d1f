// Stand-in for ExoPlayer 2's AdaptiveTrackSelection and its Factory.
package b.f.b.a.n0;

import b.f.b.a.p0.l_2;

public class a_2 {

    public static class a_3 {
        public a_3(l_2 bandwidthMeter) {
        }
    }
}

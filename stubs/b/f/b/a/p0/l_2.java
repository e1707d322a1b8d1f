// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (measures nothing).
package b.f.b.a.p0;

public class l_2 {
}

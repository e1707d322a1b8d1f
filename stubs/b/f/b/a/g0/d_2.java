// Stand-in for ExoPlayer 2's DecoderCounters (type only).
package b.f.b.a.g0;

public class d_2 {
}

// Stand-in for ExoPlayer 2's HlsPlaylistParser.
package b.f.b.a.l0.a0.p;

public class e_2 {
}

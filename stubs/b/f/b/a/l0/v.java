// Stand-in for ExoPlayer 2's TrackGroupArray (type only).
package b.f.b.a.l0;

public class v {
}

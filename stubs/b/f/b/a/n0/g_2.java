// Stand-in for ExoPlayer 2's TrackSelectionArray (type only).
package b.f.b.a.n0;

public class g_2 {
}

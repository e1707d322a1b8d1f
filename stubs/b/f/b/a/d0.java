// Stand-in for ExoPlayer 2's Timeline (type only).
package b.f.b.a;

public class d0 {
}

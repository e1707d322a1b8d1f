// Stand-in for ExoPlayer 2's DefaultLoadControl (nothing is buffered).
package b.f.b.a;

public class e_2 {
}

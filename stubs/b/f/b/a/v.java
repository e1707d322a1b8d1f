// Stand-in for ExoPlayer 2's PlaybackParameters (type only).
package b.f.b.a;

public class v {
}

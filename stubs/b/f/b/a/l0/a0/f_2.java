// Stand-in for ExoPlayer 2's HlsExtractorFactory (DEFAULT only; nothing is extracted).
package b.f.b.a.l0.a0;

public class f_2 {
    public static final f_2 a = new f_2();
}

// Stand-in for ExoPlayer 2's DefaultCompositeSequenceableLoaderFactory.
package b.f.b.a.l0;

public class g_2 {
}

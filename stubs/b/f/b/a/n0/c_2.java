// Stand-in for ExoPlayer 2's DefaultTrackSelector.
package b.f.b.a.n0;

public class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}

// Stand-in for ExoPlayer 2's DefaultRenderersFactory (no renderers: nothing is decoded).
package b.f.b.a;

import android.content.Context;

public class g_2 {
    public g_2(Context context) {
    }
}

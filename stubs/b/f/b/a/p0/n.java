// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: the user agent requests are made with.
package b.f.b.a.p0;

import android.content.Context;

public class n {
    public final String userAgent;

    public n(Context context, String userAgent, l_2 bandwidthMeter) {
        this.userAgent = userAgent;
    }
}

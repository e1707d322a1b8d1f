// Stand-in for ExoPlayer 2's Util: getUserAgent only.
package b.f.b.a.q0;

import android.content.Context;
import android.os.Build;

public final class s {
    public static String m(Context context, String applicationName) {
        // Leaves out the app and library versions that ExoPlayer adds.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}

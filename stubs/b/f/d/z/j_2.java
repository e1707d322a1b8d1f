// Stand-in for Firebase RemoteConfigComponent (obfuscated name).
package b.f.d.z;

import android.content.Context;

public class j_2 {
    private final Context context;
    private c_2 config;

    public j_2(Context context) {
        this.context = context;
    }

    /** getDefault */
    public synchronized c_2 c() {
        if (config == null) {
            config = new c_2(context);
        }
        return config;
    }
}

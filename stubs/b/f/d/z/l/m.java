// Stand-in for Firebase ConfigMetadataClient (obfuscated name): the fetch settings in their own preferences.
package b.f.d.z.l;

import android.content.Context;
import android.content.SharedPreferences;

public class m {
    public final Object d = new Object();
    public final SharedPreferences c;

    public m(Context context) {
        // Firebase names this file after the app and namespace.
        c = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}

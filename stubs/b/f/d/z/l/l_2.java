// Stand-in for Firebase ConfigGetParameterHandler (obfuscated name): reads values from the activated and default caches.
package b.f.d.z.l;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class l_2 {
    /** activated configs */
    public final e_2 a;
    /** default configs */
    public final e_2 b;

    public l_2(e_2 activated, e_2 defaults) {
        a = activated;
        b = defaults;
    }

    /** getKeysFromCache */
    public static Set<String> a(e_2 cache) {
        f_2 container = cache.c();
        return container == null ? new HashSet<>() : new HashSet<>(container.values.keySet());
    }

    /** getStringFromCache */
    public static String b(e_2 cache, String key) {
        f_2 container = cache.c();
        return container == null ? null : container.values.get(key);
    }

    /** logParameterValueDoesNotExist */
    public static void c(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}

// Stand-in for FirebaseRemoteConfig (obfuscated name): its caches, fetch and get handlers.
package b.f.d.z;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import b.f.d.z.l.e_2;
import b.f.d.z.l.k_2;
import b.f.d.z.l.l_2;
import b.f.d.z.l.m;

public class c_2 {
    public final Executor b;
    /** fetched configs */
    public final e_2 c = new e_2();
    /** activated configs */
    public final e_2 d = new e_2();
    public final e_2 defaults = new e_2();
    public final k_2 f;
    public final l_2 g;
    public final m h;

    c_2(Context context) {
        b = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        h = new m(context);
        f = new k_2(c, h, b);
        g = new l_2(d, defaults);
    }
}

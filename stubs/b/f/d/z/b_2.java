// Stand-in for FirebaseRemoteConfig.fetch()'s continuation (obfuscated name): a finished fetch becomes a Task<Void>.
package b.f.d.z;

import b.f.b.b.i.SuccessContinuation;
import b.f.d.z.l.f_2;

public class b_2 {
    public static final SuccessContinuation<f_2, Void> a = fetched -> b.f.b.b.b.l_2.E(null);
}

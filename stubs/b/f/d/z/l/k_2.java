// Stand-in for Firebase ConfigFetchHandler (obfuscated name).
package b.f.d.z.l;

import java.util.concurrent.Executor;

public class k_2 {
    /** default minimum fetch interval, seconds */
    public static final long a = 43200L;
    public final e_2 g;
    public final m i;
    public final Executor e;

    public k_2(e_2 fetched, m metadata, Executor executor) {
        g = fetched;
        i = metadata;
        e = executor;
    }
}

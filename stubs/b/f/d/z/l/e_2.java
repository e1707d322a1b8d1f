// Stand-in for Firebase ConfigCacheClient (obfuscated name): one config container kept in memory.
package b.f.d.z.l;

import b.f.b.b.i.i_2;

public class e_2 {
    /** the cached container task */
    public i_2<f_2> e;

    /** get */
    public synchronized i_2<f_2> b() {
        if (e == null) {
            e = b.f.b.b.b.l_2.E(null);
        }
        return e;
    }

    /** getBlocking */
    public synchronized f_2 c() {
        return e == null ? null : e.getResult();
    }

    /** put */
    public synchronized i_2<f_2> e(f_2 container, boolean updateInMemory) {
        // The task is already complete; Firebase writes the container to disk first, and only then
        // updates memory.
        i_2<f_2> stored = b.f.b.b.b.l_2.E(container);
        if (updateInMemory) {
            e = stored;
        }
        return stored;
    }
}

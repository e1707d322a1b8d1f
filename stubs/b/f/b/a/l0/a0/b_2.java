// Stand-in for ExoPlayer 2's DefaultHlsDataSourceFactory.
package b.f.b.a.l0.a0;

import b.f.b.a.p0.n;

public class b_2 {
    public final n dataSourceFactory;

    public b_2(n dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}

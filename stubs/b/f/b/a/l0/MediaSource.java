// Stand-in for ExoPlayer 2's MediaSource: what a player is prepared with.
package b.f.b.a.l0;

import java.io.IOException;

public interface MediaSource {
    /** Opens what the source needs before it can play (off the main thread); throws when it can't. */
    void prepareSource() throws IOException;
}

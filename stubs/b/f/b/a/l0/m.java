// Stand-in for ExoPlayer 2's MergingMediaSource: its sources play together.
package b.f.b.a.l0;

import java.io.IOException;

public class m implements MediaSource {
    public final MediaSource[] sources;

    public m(MediaSource... sources) {
        this.sources = sources;
    }

    @Override
    public void prepareSource() throws IOException {
        for (MediaSource source : sources) {
            source.prepareSource();
        }
    }
}

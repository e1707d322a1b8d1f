// Stand-in for ExoPlayer 2's HlsMediaSource: reads its playlist over HTTP when prepared; decodes nothing.
package b.f.b.a.l0.a0;

import android.net.Uri;

import java.io.IOException;

import b.f.b.a.l0.MediaSource;
import b.f.b.a.l0.g_2;
import b.f.b.a.l0.a0.p.a_2;

public class j_2 implements MediaSource {
    public final Uri uri;
    public final b_2 dataSourceFactory;
    public String playlist;

    public j_2(Uri uri, b_2 dataSourceFactory, f_2 extractorFactory, g_2 compositeSequenceableLoaderFactory, int minLoadableRetryCount, a_2 playlistTracker, boolean allowChunklessPreparation, Object eventHandler, Object eventListener) {
        // All arguments but uri and the factory are ignored, so a failed load is never retried.
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource() throws IOException {
        String text = MediaSource.read(uri, dataSourceFactory.dataSourceFactory.userAgent);
        if (!text.startsWith("#EXTM3U")) {
            throw new IOException("Input does not start with the #EXTM3U header");
        }
        playlist = text;
    }
}

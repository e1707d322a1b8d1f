// Stand-in for ExoPlayer 2's HlsMediaSource: reads its playlist over HTTP when prepared; decodes nothing.
package b.f.b.a.l0.a0;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import b.f.b.a.l0.MediaSource;
import b.f.b.a.l0.g_2;
import b.f.b.a.l0.a0.p.a_2;

public class j_2 implements MediaSource {
    public final Uri uri;
    public final b_2 dataSourceFactory;
    public String playlist;

    public j_2(Uri uri, b_2 dataSourceFactory, f_2 extractorFactory, g_2 compositeSequenceableLoaderFactory, int minLoadableRetryCount, a_2 playlistTracker, boolean allowChunklessPreparation, Object eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", dataSourceFactory.dataSourceFactory.userAgent);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            String text = out.toString("UTF-8");
            if (!text.startsWith("#EXTM3U")) {
                throw new IOException("Input does not start with the #EXTM3U header");
            }
            playlist = text;
        } finally {
            connection.disconnect();
        }
    }
}

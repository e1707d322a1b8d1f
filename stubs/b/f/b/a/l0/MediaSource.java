// Stand-in for ExoPlayer 2's MediaSource: what a player is prepared with.
package b.f.b.a.l0;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public interface MediaSource {
    /** Opens what the source needs before it can play (off the main thread); throws when it can't. */
    void prepareSource() throws IOException;

    /** Reads the text at uri over HTTP with the given user agent; throws when it isn't served. */
    static String read(Uri uri, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        // An HTTP error status makes getInputStream throw, so prepareSource fails with an
        // IOException.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}

// Stand-in for ExoPlayer 2's SingleSampleMediaSource: one side-loaded track (a subtitle file), read when prepared.
package b.f.b.a.l0;

import android.net.Uri;

import java.io.IOException;

import b.f.b.a.n;

public class t implements MediaSource {
    public final Uri uri;
    public final b.f.b.a.p0.n dataSourceFactory;
    public final n format;
    /** The subtitle file as read when prepared. */
    public String text;

    public t(Uri uri, b.f.b.a.p0.n dataSourceFactory, n format, long durationUs, int minLoadableRetryCount, boolean treatLoadErrorsAsEndOfStream, Object eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
    }

    @Override
    public void prepareSource() throws IOException {
        // Any failed read fails prepare; treatLoadErrorsAsEndOfStream, which ExoPlayer honours, is
        // ignored here.
        text = MediaSource.read(uri, dataSourceFactory.userAgent);
    }
}

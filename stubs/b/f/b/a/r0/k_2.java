// Stand-in for ExoPlayer 2's VideoRendererEventListener.
package b.f.b.a.r0;

import android.view.Surface;

import b.f.b.a.g0.d_2;
import b.f.b.a.n;

public interface k_2 {
    void q(d_2 counters);

    void u(d_2 counters);

    void d(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void o(n format);

    void l(int droppedFrameCount, long elapsedMs);

    void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void i(Surface surface);
}

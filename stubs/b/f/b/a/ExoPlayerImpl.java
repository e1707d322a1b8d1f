// Stand-in for ExoPlayer 2's ExoPlayerImpl: the play-when-ready state and the listeners; prepares its source off the main thread.
package b.f.b.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import b.f.b.a.l0.MediaSource;

public class ExoPlayerImpl {
    public final List<x.b_2> listeners = new ArrayList<>();
    public boolean playWhenReady;
    public MediaSource mediaSource;
    public boolean released;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** addListener */
    public void j(x.b_2 listener) {
        listeners.add(listener);
    }

    /** setPlayWhenReady */
    public void o(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void prepare(final MediaSource source) {
        mediaSource = source;
        // Only a failed prepare ever reaches the listeners; unlike ExoPlayer, no state, timeline
        // or track change is reported, not even from setPlayWhenReady.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    source.prepareSource();
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (released || mediaSource != source) {
                                return;
                            }
                            h_2 error = new h_2(e);
                            for (x.b_2 listener : new ArrayList<>(listeners)) {
                                listener.onPlayerError(error);
                            }
                        }
                    });
                }
            }
        }).start();
    }
}

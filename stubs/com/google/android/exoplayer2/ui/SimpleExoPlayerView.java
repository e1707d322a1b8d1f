// Stand-in for ExoPlayer 2's SimpleExoPlayerView (a PlayerView under its older name).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

import b.f.b.a.o0.c_2;

public class SimpleExoPlayerView extends c_2 {
    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

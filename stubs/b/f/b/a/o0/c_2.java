// Stand-in for ExoPlayer 2's PlayerView: a view that holds its player; draws nothing.
package b.f.b.a.o0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.f.b.a.x;

public class c_2 extends FrameLayout {
    public x player;
    public boolean useController = true;

    public c_2(Context context) {
        super(context);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setPlayer(x player) {
        // Only stored here; ExoPlayer's view also attaches its surface and controls.
        this.player = player;
    }
}

/*
 * A DialogFragment whose view is built in onCreateView from two fields. iconRes and
 * backgroundColor must therefore be set before the fragment creates its view. Later changes are
 * not applied until the view is rebuilt.
 */
package app.widget.loading;

import android.app.DialogFragment;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quick.mycalculator.R;

/**
 * Loading dialog: the icon given in iconRes on a rounded background tinted with backgroundColor.
 */
public class LoadingDialog extends DialogFragment {
    public int iconRes;
    public int backgroundColor;
    public View rootView;
    public ImageView iconView;
    /**
     * One drawable per dialog instance, reused if the view is recreated. Radius and color are set
     * on it again each time.
     */
    public GradientDrawable backgroundDrawable = new GradientDrawable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_loading_dialog, container, false);
        iconView = rootView.findViewById(R.id.mIcon);
        iconView.setImageResource(iconRes);
        // GradientDrawable takes the radius in pixels, not dp, so the rounding looks smaller on
        // denser screens.
        backgroundDrawable.setCornerRadius(16);
        backgroundDrawable.setColor(backgroundColor);
        rootView.findViewById(R.id.mBackground).setBackground(backgroundDrawable);
        return rootView;
    }
}

/*
 * Dismisses the dialog on click, after checking that the callback is a non-null
 * MainActivityCallback; a null callback or one of another type throws and leaves the dialog
 * showing.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.hd.online.MainActivityCallback;

import java.util.Objects;

public class DismissClickListener implements View.OnClickListener {
    public final ActivityCallbacks.ActivityCallback callback;
    public final Dialog dialog;

    public DismissClickListener(ActivityCallbacks activityCallbacks, ActivityCallbacks.ActivityCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull((MainActivityCallback) this.callback);
        this.dialog.dismiss();
    }
}

/*
 * Closes a detail dialog on click. Before dismissing, it casts the callback to
 * DetailServerCallback and checks that it is non-null. A null callback, or one of another type,
 * throws, and the dialog then stays open.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.hd.online.activity.DetailServerCallback;

import java.util.Objects;

public class DetailDialogDismissListener implements View.OnClickListener {
    public final DetailCallbacks.DetailCallback callback;
    public final Dialog dialog;

    public DetailDialogDismissListener(DetailCallbacks detailCallbacks, DetailCallbacks.DetailCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull((DetailServerCallback) this.callback);
        dialog.dismiss();
    }
}

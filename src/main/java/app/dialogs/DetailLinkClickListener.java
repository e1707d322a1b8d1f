/*
 * On click, reads the trailer id from the activity reached through the callback, which must be a
 * DetailServerCallback. It then asks that activity to open the trailer and dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.hd.online.activity.DetailServerCallback;

public class DetailLinkClickListener implements View.OnClickListener {
    public final DetailCallbacks.DetailCallback callback;

    public final Dialog dialog;

    public DetailLinkClickListener(DetailCallbacks detailCallbacks, DetailCallbacks.DetailCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DetailServerCallback serverCallback = (DetailServerCallback) this.callback;
        // Strips square brackets from the trailer id, which must be non-null.
        String trailerId = serverCallback.activity.movieInfo.trailer.replaceAll("\\[", "").replaceAll("]", "");
        serverCallback.activity.getApplicationContext();
        // A trailer value such as "[abc123]" reaches openTrailer as "abc123", and the dialog is
        // dismissed only after this call returns.
        serverCallback.activity.openTrailer(trailerId);
        dialog.dismiss();
    }
}

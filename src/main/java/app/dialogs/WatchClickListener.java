/*
 * Holds the activity, WatchAdCallback and dialog for one watch tap; WatchRewardTask and the ad
 * listeners read these fields through it. The WatchAdDialog argument is not kept.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class WatchClickListener implements View.OnClickListener {

    public final Activity activity;
    public final WatchAdDialog.WatchAdCallback callback;
    public final Dialog dialog;

    public WatchClickListener(WatchAdDialog watchAdDialog, Activity activity, WatchAdDialog.WatchAdCallback callback, Dialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Starts loading the ad on the UI thread. WatchRewardTask later dismisses the dialog.
        this.activity.runOnUiThread(new WatchRewardTask(this));
    }

}

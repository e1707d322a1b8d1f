/*
 * Asks the user to watch a rewarded ad in a non-cancelable dialog with a transparent window
 * background. The watch button hands the activity, callback and dialog to WatchClickListener,
 * which starts the ad flow. The cancel button calls onCancel and dismisses the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quick.mycalculator.R;

public class WatchAdDialog {

    public void showWatchDialog(final Activity activity, final WatchAdCallback callback) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.watch_dialog);
            TextView dialogButton =  dialog.findViewById(R.id.btn_dialog);
            TextView btnCancle = dialog.findViewById(R.id.btnCancle);
            dialogButton.setOnClickListener(new WatchClickListener(this, activity, callback, dialog));
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   callback.onCancel();
                   dialog.dismiss();
                }
            });


            dialog.show();

        } catch (Exception ex) {
            // If building or showing the dialog throws, the caller is told onCancel, so it still
            // gets an answer when no dialog appears.
            callback.onCancel();
        }
    }

    /**
     * onRewarded comes from the ad listeners, and onCancel from the cancel button or a failed
     * show.
     */
    public interface WatchAdCallback{
        void onCancel();
        void onRewarded();
    }

}

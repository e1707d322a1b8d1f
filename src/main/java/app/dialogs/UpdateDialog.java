/*
 * Shows a non-cancelable, untitled dialog from update_dialog_server. Back presses do not close it;
 * its close image dismisses it and finishes the activity, so closing the dialog also leaves that
 * screen.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.quick.mycalculator.R;

public class UpdateDialog {
    public void showUpdateDialog(Activity activity) {


        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_dialog_server);
        ImageView btnClose = dialog.findViewById(R.id.btnCLose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });


        dialog.show();


    }
}

/*
 * Shows a non-cancelable, untitled dialog built from layout_cast that asks the user to rate the
 * app. Its main button opens the Play Store details page for the given package name through an
 * ACTION_VIEW intent and then dismisses the dialog; its close button only dismisses. Any exception
 * while building or showing the dialog is swallowed, so a failure leaves no dialog and reports no
 * error.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quick.mycalculator.R;
import com.safedk.android.utils.Logger;

public class RateAppDialog {

    public void showRateDialog(final Activity activity, String packageAppName) {


        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps do not close the dialog, so one of the two buttons
            // must be used.
            dialog.setCancelable(false);
            // The package name is appended as given, without encoding, as the id query parameter.
            final String storeUrl = "https://play.google.com/store/apps/details?id=" + packageAppName;
            dialog.setContentView(R.layout.layout_cast);
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            TextView btnCloseDialog = dialog.findViewById(R.id.btnClose);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                // Logs the call before starting the activity
                public void startActivityLogged(Activity target, Intent intent) {
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                    // A null intent is ignored instead of started.
                    if (intent == null) {
                        return;
                    }
                    target.startActivity(intent);
                }

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(storeUrl));
                    startActivityLogged(activity, i);
                    try {
                        // Each call builds a new dialog, so this one is dismissed. Errors while
                        // dismissing are ignored.
                        dialog.dismiss();
                    } catch (Exception e) {
                    }

                }
            });
            btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });


            // Listeners are attached before show, so both buttons work from the first frame.
            dialog.show();
        } catch (Exception e) {
        }

    }
}

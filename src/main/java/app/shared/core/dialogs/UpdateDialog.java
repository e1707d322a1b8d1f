/*
 * Builds a platform AlertDialog and shows it at once. Only the positive button has a listener, and
 * that listener captures the link until it is clicked.
 */
package app.shared.core.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The main screen's update prompt: its button opens the link of the new version.
 */
public class UpdateDialog {
    public void show(final Activity activity, final String link) {
        new AlertDialog.Builder(activity)
                .setTitle("New version available")
                .setMessage("Please update the app to the latest version.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The platform dismisses the dialog after this handler returns. Because
                        // there is no negative button, back is the only way to close it without
                        // updating.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                })
                .show();
    }
}

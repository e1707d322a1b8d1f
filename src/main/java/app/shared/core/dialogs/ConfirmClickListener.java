/*
 * Reads the "newapp" link from the package-named preferences at click time, so a value stored
 * after the dialog was built is still used. The activityCallbacks argument is not kept.
 */
package app.shared.core.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialogs.ActivityCallbacks;

/**
 * The install dialog's confirm button: opens the link stored under "newapp" and dismisses the
 * dialog.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ConfirmClickListener(ActivityCallbacks activityCallbacks, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String link = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("newapp", "");
        // Dismissed before the view intent starts, so the dialog is already closed even if
        // startActivity throws, e.g. when no app can handle the link.
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}

/*
 * Takes the package name from the application context, so the store link and the preferences file
 * both follow the installed package. The steps run in order: open the page, record the flag,
 * dismiss the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hd.online.activity.DetailMoviesActivity;

/**
 * The rate dialog's "Continue": opens this app's store page, marks the app rated and closes the
 * dialog. The holder argument is not kept.
 */
public class AdButtonClickListener implements View.OnClickListener {
    public final DetailMoviesActivity activity;
    public final Dialog dialog;

    public AdButtonClickListener(AdDialogHolder adDialogHolder, DetailMoviesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.getApplicationContext();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        DetailMoviesActivity.startActivitySafely(activity, i);
        // Written to the package-named file that AppUtils.getPref also reads. commit writes
        // synchronously, so the flag is stored before the dialog closes.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("rate", true).commit();
        dialog.dismiss();
    }
}

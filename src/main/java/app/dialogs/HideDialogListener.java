package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the report dialog. The holder argument is not kept.
 */
public class HideDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogListener(ReportDialogHolder reportDialogHolder, final Dialog reportDialog) {
        this.dialog = reportDialog;
    }

    @Override
    public void onClick(View v) {

        this.dialog.dismiss();
    }

}

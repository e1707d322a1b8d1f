package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog. The holder argument is not kept.
 */
public class AdCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public AdCloseListener(AdDialogHolder adDialogHolder, final Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}

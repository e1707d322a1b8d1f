package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Hides the dialog without dismissing it. The holder argument is not kept.
 */
public class AdCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public AdCloseListener(AdDialogHolder adDialogHolder, final Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.hide();
    }

}

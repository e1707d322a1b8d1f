/*
 * Opens a report dialog from the movie detail screen. It reads the movie id, search title and
 * media type from the activity and shows the title in the dialog. It then passes these values, the
 * message field and a ReportDialogHolder to app.dialogs.ReportClickListener on the send button,
 * and the same holder to HideDialogListener on the close button.
 */
package app.movie.detail;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.dialogs.HideDialogListener;
import app.dialogs.ReportDialogHolder;
import com.hd.online.activity.DetailMoviesActivity;
import com.quick.mycalculator.R;

public class ReportClickListener implements View.OnClickListener {
    public final DetailMoviesActivity activity;

    public ReportClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReportDialogHolder reportDialogHolder = new ReportDialogHolder();
        String movieId = activity.movieId;
        String title = activity.searchTitle;
        String type = activity.mediaType;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable turned off, back presses and touches outside do not dismiss the dialog,
        // so only the wired buttons act on it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_dialog);
        Button btnsend = dialog.findViewById(R.id.btnSend);
        TextView btnclose = dialog.findViewById(R.id.btnClose);
        TextView tv = dialog.findViewById(R.id.tvTitle);
        EditText edmess = dialog.findViewById(R.id.edMessage);
        tv.setText(title);

        btnsend.setOnClickListener(new app.dialogs.ReportClickListener(reportDialogHolder, movieId, title, type, edmess, activity, dialog));
        btnclose.setOnClickListener(new HideDialogListener(reportDialogHolder, dialog));

        dialog.show();
    }
}

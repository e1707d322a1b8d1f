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
        String mav = activity.movieId;
        String tittle = activity.searchTitle;
        String typez = activity.mediaType;
        Dialog dialogr = new Dialog(activity);
        dialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogr.setCancelable(false);
        dialogr.setContentView(R.layout.report_dialog);
        Button btnsend = dialogr.findViewById(R.id.btnSend);
        TextView btnclose = dialogr.findViewById(R.id.btnClose);
        TextView tv = dialogr.findViewById(R.id.tvTitle);
        EditText edmess = dialogr.findViewById(R.id.edMessage);
        tv.setText(tittle);

        btnsend.setOnClickListener(new app.dialogs.ReportClickListener(reportDialogHolder, mav, tittle, typez, edmess, activity, dialogr));
        btnclose.setOnClickListener(new HideDialogListener(reportDialogHolder, dialogr));

        dialogr.show();
    }
}

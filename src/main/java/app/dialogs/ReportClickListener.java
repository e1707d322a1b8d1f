/*
 * Sends a report about a movie when the dialog's send button is tapped. It builds a request URL
 * from the id, title, type and typed message, then loads it with ApiClient. On success it shows a
 * toast and dismisses the dialog. On failure it shows a toast and leaves the dialog open, so the
 * user can send again.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.ApiClient;

public class ReportClickListener implements View.OnClickListener {


    public final Dialog dialog;
    public final Activity activity;
    public final EditText messageField;
    public final String movieId;
    public final String movieTitle;
    public final String movieType;

    /**
     * The holder argument is not kept.
     */
    public ReportClickListener(ReportDialogHolder reportDialogHolder, String id, String title, String type, EditText messageField, Activity activity, Dialog dialog) {

        this.movieId = id;
        this.movieTitle =title;
        this.movieType = type;
        this.messageField = messageField;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Title and message are URI-encoded, so "Bad & slow" becomes "Bad%20%26%20slow"; id and
        // type are appended as given, so they must not contain query characters such as & or =.
        String reportUrl = new StringBuilder("https://api-server.example/report.php?id=").append(movieId).append("&title=").append(Uri.encode(this.movieTitle)).append("&type=").append(this.movieType).append("&message=").append(Uri.encode(messageField.getText().toString())).toString();
        ApiClient apiClient = new ApiClient();
        apiClient.load(reportUrl, new ApiClient.LoadCallback() {
            public void onSuccess(String data) {
                // Toasts and dismissal are posted to the UI thread, which works whichever thread
                // ApiClient calls back on.
                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        Toast.makeText(activity, "Send report success !", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

            }

            @Override
            public void onError() {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, "Send report fail , please try again !", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

}

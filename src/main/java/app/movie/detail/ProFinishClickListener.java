/*
 * Closes the ProActivity it was created with when the attached view is clicked.
 */
package app.movie.detail;

import android.view.View;

import com.hd.online.activity.ProActivity;

public class ProFinishClickListener implements View.OnClickListener {

    public final ProActivity activity;

    public ProFinishClickListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * When clicked, starts a purchase of ProActivity.vipKey through the activity's billingProcessor.
 * Any exception is swallowed, so a purchase that fails to start leaves the screen unchanged.
 */
package app.movie.detail;

import android.view.View;

import com.hd.online.activity.ProActivity;

public class ProOpenClickListener implements View.OnClickListener {
    public final ProActivity activity;

    public ProOpenClickListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            activity.billingProcessor.purchase(activity, ProActivity.vipKey);

        } catch (Exception ex) {

        }
    }
}

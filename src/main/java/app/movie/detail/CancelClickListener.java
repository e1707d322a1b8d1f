/*
 * Close button of the premium screen. It always finishes the activity, and when dontCloseExtra is
 * "0" it first starts MainActivity from the application context.
 */
package app.movie.detail;

import android.content.Intent;
import android.view.View;

import com.hd.online.MainActivity;
import com.hd.online.activity.PremiumAccessActivity;

public class CancelClickListener implements View.OnClickListener {

    public final PremiumAccessActivity activity;

    public CancelClickListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // equals is called on the field, so dontCloseExtra must be non-null by the time of a
        // click. Any other value just finishes the activity.
        if (activity.dontCloseExtra.equals("0")) {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        }
        activity.finish();
    }
}

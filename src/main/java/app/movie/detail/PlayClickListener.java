/*
 * Handles the watch button. It reads the vip flag from shared preferences, and both values of that
 * flag lead to the same showWatchDialog call on the detail screen.
 */
package app.movie.detail;

import android.content.Context;
import android.view.View;

import com.hd.online.activity.DetailMoviesActivity;

public class PlayClickListener implements View.OnClickListener {
    public final DetailMoviesActivity activity;

    public PlayClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context paprefs = activity.getApplicationContext();
        Boolean isVip = paprefs.getSharedPreferences(paprefs.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", false);
        if (!isVip) {
            activity.showWatchDialog();
        } else {
            activity.showWatchDialog();
        }
    }
}

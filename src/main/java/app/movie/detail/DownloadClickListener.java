/*
 * Handles the download button. It reads the vip flag from the app's shared preferences. When that
 * flag is false or absent, it opens the premium screen with the dontclose extra, and otherwise it
 * starts playback in download mode.
 */
package app.movie.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hd.online.activity.DetailMoviesActivity;
import com.hd.online.activity.PremiumAccessActivity;
import com.safedk.android.utils.Logger;

public class DownloadClickListener implements View.OnClickListener {
    public final DetailMoviesActivity activity;

    public DownloadClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        Context paprefs = activity.getApplicationContext();
        // A missing vip entry defaults to false, so users keep getting the premium screen until
        // the flag is stored as true.
        Boolean isVip = paprefs.getSharedPreferences(paprefs.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", false);
        if (!isVip) {
            Intent intentz = new Intent(activity.getApplicationContext(), PremiumAccessActivity.class);
            intentz.putExtra("dontclose", "1");
            startActivityLogged(activity, intentz);
        } else {
            activity.startPlayback("download");
        }
    }
}

/*
 * Handles the cast button on the movie detail screen. It reads a comma-separated notice list from
 * the app's shared preferences and asks the package manager whether the first listed package is
 * installed. If that package is not installed, a rate dialog is shown for it. If it is installed,
 * users without the vip flag go to the premium screen and vip users start playback in cast mode.
 */
package app.movie.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.dialogs.RateAppDialog;
import com.hd.online.activity.DetailMoviesActivity;
import com.hd.online.activity.PremiumAccessActivity;
import com.safedk.android.utils.Logger;

public class CastClickListener implements View.OnClickListener {
    public final DetailMoviesActivity activity;

    public CastClickListener(DetailMoviesActivity activity) {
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
        Context context = activity.getApplicationContext();
        String notice = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("notice", "");
        // split always returns at least one element, so noticeParts[0] exists even when the stored
        // value holds no comma.
        String[] noticeParts = notice.split(",");
        PackageManager pm = activity.getApplicationContext().getPackageManager();
        // The first package of the notice list counts as installed if its package info resolves
        boolean appinstalled = false;
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // leaves appinstalled false and selects the rate dialog branch.
        try {
            pm.getPackageInfo(noticeParts[0], 0);
            appinstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appinstalled) {
            Context paprefsc = activity.getApplicationContext();
            // A missing vip entry defaults to false, so such users are sent to the premium screen.
            Boolean isVip = paprefsc.getSharedPreferences(paprefsc.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", false);
            if (!isVip) {
                Intent intentz = new Intent(activity.getApplicationContext(), PremiumAccessActivity.class);
                intentz.putExtra("dontclose", "1");
                startActivityLogged(activity, intentz);
            } else {
                // Only vip users who have the first notice package installed reach playback from
                // this button.
                activity.startPlayback("cast");
            }
        } else {
            new RateAppDialog().showRateDialog(activity, noticeParts[0]);
        }
    }
}

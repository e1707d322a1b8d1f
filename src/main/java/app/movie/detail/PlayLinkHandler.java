/*
 * Handles a chosen stream by first deciding whether to gate it, then launching one of three
 * actions picked by `activity.defaultAction`. "watch" opens `SelectPlayerActivity`, "cast" starts
 * an outside component named in the "notice" preference, and "download" opens a download page URL
 * with `ACTION_VIEW`. When `watchCount` is above 5, a user without the "rate" flag gets a rating
 * dialog and the click launches nothing. Otherwise VIP users launch at once and everyone else must
 * finish a rewarded ad first. The same launch block appears four times, once per gate path, so a
 * change to one must be copied to the other three.
 */
package app.movie.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.StreamAdapter2;
import app.dialogs.AdButtonClickListener;
import app.dialogs.AdCloseListener;
import app.dialogs.AdDialogHolder;
import app.dialogs.WatchAdDialog;
import app.model.KeyValue;
import com.hd.online.activity.DetailMoviesActivity;
import com.hd.online.activity.SelectPlayerActivity;
import com.quick.mycalculator.R;
import com.safedk.android.utils.Logger;
import app.util.AppUtils;

/**
 * Acts as the stream-list callback and shares all state with the detail activity through
 * `activity`.
 */
public class PlayLinkHandler implements StreamAdapter2.StreamCallback {

    /**
     * Holds the screen that supplies `watchCount`, `defaultAction` and `openFlag`, and that starts
     * every launched intent.
     */
    public final DetailMoviesActivity activity;

    public PlayLinkHandler(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    /**
     * Writes a fixed log line and then starts the intent, ignoring a null one. Every intent here
     * also carries `FLAG_ACTIVITY_NEW_TASK`, even though it is started from an activity.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * `item.value` is used as the stream link and `item.name` as the title for downloads.
     */
    @Override
    public void onStreamSelected(KeyValue item) {
        // The threshold is strict: `watchCount` 5 goes to the else branch below, and 6 or more
        // checks the rating flag.
        if (activity.watchCount > 5) {
            // More than 5 views: ask for a rating until the user has rated
            Context ctx = activity.getApplicationContext();
            // This is the preferences file named after the package, the same one that holds the
            // "vip" flag read below.
            SharedPreferences prefs =
                    ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
            Boolean rated = prefs.getBoolean("rate", false);

            // While not rated, every click shows the dialog and returns without playing, so the
            // stream is never launched on this path.
            if (!rated) {
                // One holder is shared by both button listeners so they work on the same dialog
                // state.
                final AdDialogHolder holder = new AdDialogHolder();

                final Dialog rateDialog = new Dialog(activity);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back can't dismiss the dialog, so the user must press Continue or the close
                // button.
                rateDialog.setCancelable(false);
                rateDialog.setContentView(R.layout.rate_dialog);

                // The buttons are looked up in the dialog's own layout, which must contain
                // `btn_dialog` and `btnClose`.
                Button btnCont = rateDialog.findViewById(R.id.btn_dialog);
                TextView closeButton = rateDialog.findViewById(R.id.btnClose);

                // Nút Continue
                btnCont.setOnClickListener(
                        new AdButtonClickListener(
                                holder,
                                activity,
                                rateDialog
                        )
                );

                // Nút X
                closeButton.setOnClickListener(
                        new AdCloseListener(holder, rateDialog)
                );

                // Launches nothing from this click.
                rateDialog.show();
            } else {
                Context ctx2 = activity.getApplicationContext();
                SharedPreferences prefs2 =
                        ctx2.getSharedPreferences(ctx2.getPackageName(), Context.MODE_PRIVATE);
                // VIP users skip the ad; a missing flag counts as non-VIP.
                Boolean vip = prefs2.getBoolean("vip", false);

                if (vip.booleanValue() == true) {
                    // `notiLink` is only null-checked below and its contents aren't used.
                    String notiLink = AppUtils.getPref(
                            activity.getApplicationContext(),
                            Context.MODE_PRIVATE,
                            "notice_link",
                            ""
                    );
                    // "notice" is split on commas, and its first two pieces become the package and
                    // class of the cast target, e.g. "p.q,p.q.Cast" gives `ComponentName("p.q",
                    // "p.q.Cast")`.
                    String notice = AppUtils.getPref(
                            activity.getApplicationContext(),
                            Context.MODE_PRIVATE,
                            "notice",
                            ""
                    );
                    if (notiLink != null) {
                        // An empty notice splits to a single "" element (length 1), so the cast
                        // branch is skipped and a cast click does nothing.
                        String[] settingsArray = notice.split(",");

                        // If `defaultAction` matches none of the three values, the click launches
                        // nothing.
                        if (activity.defaultAction.equals("watch")) {
                            Intent intent = new Intent(activity.getApplicationContext(),
                                    SelectPlayerActivity.class);
                            // Passes the raw stream link and the activity's `openFlag` to the
                            // player screen.
                            intent.putExtra("link", item.value);
                            intent.putExtra("open", activity.openFlag);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivityLogged(activity, intent);
                        } else if (activity.defaultAction.equals("cast") && settingsArray.length > 1) {
                            String linkCast = item.value.replaceAll("\\/\\/", "/");
                            Intent sendIntent = new Intent("android.intent.action.MAIN");
                            sendIntent.setComponent(
                                    new ComponentName(settingsArray[0], settingsArray[1])
                            );
                            // A trailing "&" is always added to the URL handed to the cast
                            // component.
                            sendIntent.putExtra("extra_url", linkCast + "&");
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivityLogged(activity, sendIntent);
                            Toast.makeText(activity.getApplicationContext(),
                                    "Cast",
                                    Toast.LENGTH_SHORT).show();
                        } else if (activity.defaultAction.equals("download")) {
                            // The download page is keyed by the stream link's "id" query
                            // parameter, e.g. "…?id=42&s=1" gives "42"; the title is URI-encoded
                            // before being appended.
                            Uri uri = Uri.parse(item.value);
                            String id = uri.getQueryParameter("id");

                            StringBuilder downloadLink = AppUtils.concatToBuilder(
                                    "http://download.videoapp.example/listDownload?id=",
                                    id,
                                    "&title="
                            ).append(Uri.encode(item.name));

                            String link = downloadLink.toString();

                            // Opens the built link with whichever app handles `ACTION_VIEW` for
                            // it.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(link));
                            startActivityLogged(activity, i);
                        }
                    }
                } else {
                    // Non-VIP users must finish the ad; launching happens only in `onRewarded`.
                    WatchAdDialog watchAdDialog = new WatchAdDialog();
                    watchAdDialog.showWatchDialog(activity, new WatchAdDialog.WatchAdCallback() {
                        @Override
                        public void onRewarded() {
                            // Preferences are re-read when the reward arrives, so the values in
                            // effect at that moment are used.
                            String notiLink = AppUtils.getPref(
                                    activity.getApplicationContext(),
                                    Context.MODE_PRIVATE,
                                    "notice_link",
                                    ""
                            );
                            String notice = AppUtils.getPref(
                                    activity.getApplicationContext(),
                                    Context.MODE_PRIVATE,
                                    "notice",
                                    ""
                            );
                            if (notiLink != null) {
                                String[] settingsArray = notice.split(",");

                                // Same three-way dispatch as the VIP path above.
                                if (activity.defaultAction.equals("watch")) {
                                    Intent intent = new Intent(activity.getApplicationContext(),
                                            SelectPlayerActivity.class);
                                    intent.putExtra("link", item.value);
                                    intent.putExtra("open", activity.openFlag);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivityLogged(activity, intent);
                                } else if (activity.defaultAction.equals("cast") && settingsArray.length > 1) {
                                    String linkCast = item.value.replaceAll("\\/\\/", "/");
                                    Intent sendIntent = new Intent("android.intent.action.MAIN");
                                    sendIntent.setComponent(
                                            new ComponentName(settingsArray[0], settingsArray[1])
                                    );
                                    sendIntent.putExtra("extra_url", linkCast + "&");
                                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivityLogged(activity, sendIntent);
                                    Toast.makeText(activity.getApplicationContext(),
                                            "Cast",
                                            Toast.LENGTH_SHORT).show();
                                } else if (activity.defaultAction.equals("download")) {
                                    // Same download link building from the "id" parameter and
                                    // encoded name.
                                    Uri uri = Uri.parse(item.value);
                                    String id = uri.getQueryParameter("id");

                                    StringBuilder downloadLink = AppUtils.concatToBuilder(
                                            "http://download.videoapp.example/listDownload?id=",
                                            id,
                                            "&title="
                                    ).append(Uri.encode(item.name));

                                    String link = downloadLink.toString();

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.setData(Uri.parse(link));
                                    startActivityLogged(activity, i);
                                }
                            }
                        }

                        // Cancelling the ad launches nothing and shows no message.
                        @Override
                        public void onCancel() {
                        }
                    });
                }

            }
        } else {
            // At 5 watches or fewer the rating check is skipped entirely, and only the VIP flag
            // decides between a direct launch and the ad.
            Context ctx3 = activity.getApplicationContext();
            SharedPreferences prefs3 =
                    ctx3.getSharedPreferences(ctx3.getPackageName(), Context.MODE_PRIVATE);
            Boolean vip = prefs3.getBoolean("vip", false);

            if (vip.booleanValue() == true) {
                String notiLink = AppUtils.getPref(
                        activity.getApplicationContext(),
                        Context.MODE_PRIVATE,
                        "notice_link",
                        ""
                );
                String notice = AppUtils.getPref(
                        activity.getApplicationContext(),
                        Context.MODE_PRIVATE,
                        "notice",
                        ""
                );
                // Same null check and notice split as the rated branch.
                if (notiLink != null) {
                    String[] settingsArray = notice.split(",");

                    if (activity.defaultAction.equals("watch")) {
                        Intent intent = new Intent(activity.getApplicationContext(),
                                SelectPlayerActivity.class);
                        intent.putExtra("link", item.value);
                        intent.putExtra("open", activity.openFlag);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityLogged(activity, intent);
                    } else if (activity.defaultAction.equals("cast") && settingsArray.length > 1) {
                        String linkCast = item.value.replaceAll("\\/\\/", "/");
                        Intent sendIntent = new Intent("android.intent.action.MAIN");
                        sendIntent.setComponent(
                                new ComponentName(settingsArray[0], settingsArray[1])
                        );
                        sendIntent.putExtra("extra_url", linkCast + "&");
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityLogged(activity, sendIntent);
                        Toast.makeText(activity.getApplicationContext(),
                                "Cast",
                                Toast.LENGTH_SHORT).show();
                    } else if (activity.defaultAction.equals("download")) {
                        // Builds the download link the same way as in the other branches.
                        Uri uri = Uri.parse(item.value);
                        String id = uri.getQueryParameter("id");

                        StringBuilder downloadLink = AppUtils.concatToBuilder(
                                "http://download.videoapp.example/listDownload?id=",
                                id,
                                "&title="
                        ).append(Uri.encode(item.name));

                        String link = downloadLink.toString();

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse(link));
                        startActivityLogged(activity, i);
                    }
                }
            } else {
                // Non-VIP users below the watch threshold also go through the rewarded ad.
                WatchAdDialog watchAdDialog = new WatchAdDialog();
                watchAdDialog.showWatchDialog(activity, new WatchAdDialog.WatchAdCallback() {
                    @Override
                    public void onRewarded() {
                        // Preferences are read again when the reward fires, like in the rated
                        // branch.
                        String notiLink = AppUtils.getPref(
                                activity.getApplicationContext(),
                                Context.MODE_PRIVATE,
                                "notice_link",
                                ""
                        );
                        String notice = AppUtils.getPref(
                                activity.getApplicationContext(),
                                Context.MODE_PRIVATE,
                                "notice",
                                ""
                        );
                        if (notiLink != null) {
                            String[] settingsArray = notice.split(",");

                            if (activity.defaultAction.equals("watch")) {
                                Intent intent = new Intent(activity.getApplicationContext(),
                                        SelectPlayerActivity.class);
                                intent.putExtra("link", item.value);
                                intent.putExtra("open", activity.openFlag);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityLogged(activity, intent);
                            } else if (activity.defaultAction.equals("cast") && settingsArray.length > 1) {
                                // Collapses every "//" and appends "&", as in the other cast
                                // branches.
                                String linkCast = item.value.replaceAll("\\/\\/", "/");
                                Intent sendIntent = new Intent("android.intent.action.MAIN");
                                sendIntent.setComponent(
                                        new ComponentName(settingsArray[0], settingsArray[1])
                                );
                                sendIntent.putExtra("extra_url", linkCast + "&");
                                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityLogged(activity, sendIntent);
                                Toast.makeText(activity.getApplicationContext(),
                                        "Cast",
                                        Toast.LENGTH_SHORT).show();
                            } else if (activity.defaultAction.equals("download")) {
                                // Uses the same "id" parameter of the stream link.
                                Uri uri = Uri.parse(item.value);
                                String id = uri.getQueryParameter("id");

                                StringBuilder downloadLink = AppUtils.concatToBuilder(
                                        "http://download.videoapp.example/listDownload?id=",
                                        id,
                                        "&title="
                                ).append(Uri.encode(item.name));

                                String link = downloadLink.toString();

                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setData(Uri.parse(link));
                                startActivityLogged(activity, i);
                            }
                        }
                    }

                    // Dismissing the ad leaves the user on the detail screen with nothing
                    // launched.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }
}

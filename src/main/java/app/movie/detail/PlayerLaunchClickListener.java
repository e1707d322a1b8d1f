package app.movie.detail;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.hd.online.activity.SelectPlayerActivity;
import com.hd.online.activity.WebviewActivity;
import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;

public class PlayerLaunchClickListener implements View.OnClickListener {

    public final SelectPlayerActivity activity;

    public PlayerLaunchClickListener(SelectPlayerActivity activity) {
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
    public void onClick(View v) {
        if (activity.openFlag.equals("1")) {
            Intent launchIntent = activity.getIntent();
            Context context = activity.getApplicationContext();
            String player = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("player", "");
            // The stored player value must hold a package name and a class name separated by a
            // comma; with fewer than two parts, playerDetail[1] throws.
            String[] playerDetail = player.split(",");
            Intent vlcintent = new Intent("android.intent.action.MAIN");
            vlcintent.setComponent(new ComponentName(playerDetail[0], playerDetail[1]));
            String stringId = "";

            try {
                // The extra name comes from two Base64 decodes in a row: this literal is decoded
                // here, and the result is decoded again below.
                byte[] data = Base64.decode("YkdsdWF3PT0=", Base64.DEFAULT);
                try {
                    // Every Java platform must support UTF-8, so these
                    // UnsupportedEncodingException handlers do not run in practice.
                    stringId = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    stringId = null;
                }
            } catch (Exception unused) {
            }


            String stirngId = null;
            try {
                byte[] data = Base64.decode(stringId, Base64.DEFAULT);
                try {
                    stirngId = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } catch (Exception unused) {
                // If the second decode throws, the name falls back to an empty string.
                stirngId = "";
            }
            String vlcs = launchIntent.getStringExtra(stirngId).replace("http:\\/\\/", "").replace("\\/", "\\").replace("|&","&")
                    .replace("/", "").replace("\\?", "?").replace("https:", "");
            vlcintent.putExtra("link", "https://" + vlcs);
            vlcintent.putExtra("vip", "0");
            // FLAG_ACTIVITY_NEW_TASK starts the external player in its own task.
            vlcintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityLogged(activity, vlcintent);
        } else {
            Intent launchIntent = activity.getIntent();
            String stringId = "";
            try {
                byte[] data = Base64.decode("YkdsdWF3PT0=", Base64.DEFAULT);
                try {
                    stringId = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    stringId = null;
                }
            } catch (Exception unused) {
            }

            String stirngId = "";
            try {
                byte[] data = Base64.decode(stringId, Base64.DEFAULT);
                try {
                    stirngId = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    stirngId = null;
                }
            } catch (Exception unused) {
            }
            // vlcs is read under the same twice-decoded name as in the other branch and is
            // rewritten later, when the link extra is set.
            String vlcs = launchIntent.getStringExtra(stirngId);
            String stringIdz = "";

            try {
                byte[] data = Base64.decode("dGltZQ==", Base64.DEFAULT);
                try {
                    stringIdz = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    stringIdz = null;
                }
            } catch (Exception unused) {
            }

            // forwardedExtra is read under a name decoded once from its literal. It is passed on
            // under that same name, which stringIdx decodes again from the same literal.
            String forwardedExtra = launchIntent.getStringExtra(stringIdz);
            Intent webIntent;
            webIntent = new Intent(activity.getApplicationContext(), WebviewActivity.class);

            String encodedPlayerKey = "";

            try {
                byte[] data = Base64.decode("YkdsdWF3PT0=", Base64.DEFAULT);
                try {
                    encodedPlayerKey = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    encodedPlayerKey = null;
                }
            } catch (Exception unused) {
            }

            String playerKey = "";
            try {
                byte[] data = Base64.decode(encodedPlayerKey, Base64.DEFAULT);
                try {
                    playerKey = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    playerKey = null;
                }
            } catch (Exception unused) {
                playerKey = "";
            }
            // playerKey is decoded from the same literal by the same two steps as stirngId. So
            // mreslink holds the same extra as vlcs, but without the rewriting, and it is
            // forwarded as player_url.
            String mreslink = launchIntent.getStringExtra(playerKey);
            webIntent.putExtra("link", "https://" + vlcs.replace("http:\\/\\/", "").replace("\\/", "\\").replace("|&","&")
                    .replace("/", "").replace("\\?", "?").replace("https:", ""));

            String stringIdx = "";
            try {
                byte[] data = Base64.decode("dGltZQ==", Base64.DEFAULT);
                try {
                    stringIdx = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    stringIdx = null;
                }
            } catch (Exception unused) {
                stringIdx = "";
            }

            webIntent.putExtra(stringIdx, forwardedExtra);
            webIntent.putExtra("player_url", mreslink);
            startActivityLogged(activity, webIntent);

        }
    }
}

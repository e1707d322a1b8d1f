/*
 * On a server-row tap, builds an episode URL from `baseUrl`, the "get_episode" preference and
 * `movieInfo.slug`, then fetches it with `ApiClient`. When the "encode" preference is "1", the
 * reply is decrypted in two layers, using keys that are themselves decrypted from stored
 * preference pairs. The parsed embed links overwrite `activity.serverLinks`, which is the list
 * handed to `SelectServerStreamActivity`. That screen opens directly for VIP users or after a
 * rewarded ad for others, and every failure path shows the same "Can't get server " toast.
 */
package app.movie.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.adapters.StreamAdapter;
import app.ads.AesResult;
import app.ads.ApiClient;
import app.ads.EmbedParser;
import app.dialogs.WatchAdDialog;
import app.model.MovieInfo;
import com.hd.online.activity.DetailMoviesActivity;
import com.hd.online.activity.SelectServerStreamActivity;
import com.safedk.android.utils.Logger;
import app.util.AppUtils;

/**
 * Acts as the click listener for server rows and keeps only the activity and the base URL.
 */
public class ServerLauncher implements StreamAdapter.OnStreamClickListener {

    public final DetailMoviesActivity activity;
    /**
     * Holds the URL prefix; the "get_episode" preference value is appended right after it with no
     * separator.
     */
    public final String baseUrl;

    public ServerLauncher(DetailMoviesActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    /**
     * Logs a fixed line and then starts the intent, skipping a null one.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(MovieInfo movieInfo) {

        // Gives the user feedback at once, because the request below is asynchronous.
        Toast.makeText(activity.getApplicationContext(), "Getting server...", Toast.LENGTH_SHORT).show();

        // A missing "get_episode" preference adds "", leaving just `baseUrl` before the slug.
        StringBuilder episodeUrl = new StringBuilder().append(baseUrl).append(activity.getApplicationContext()
                .getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE)
                .getString("get_episode", ""));

        // Combines the built prefix, the slug and "&count=15" into the final request URL.
        String url = AppUtils.appendAndBuild(episodeUrl, movieInfo.slug, "&count=15");

        ApiClient apiClient = new ApiClient();

        apiClient.get(url, new ApiClient.LoadCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Context ctx = activity.getApplicationContext();

                    SharedPreferences prefs =
                            ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
                    // Only the exact value "1" turns decryption on; a missing key defaults to "0",
                    // so the reply is parsed as received.
                    String encode = prefs.getString("encode", "0");

                    if (encode.equals("1")) {
                        try {
                            // Decrypts the stored "key_5"/"key_6" pair; its `value` is later the
                            // key for the outer layer.
                            AesResult aesResult = AesResult.decrypt(
                                    activity.getApplicationContext()
                                            .getSharedPreferences(
                                                    activity.getApplicationContext().getPackageName(),
                                                    Context.MODE_PRIVATE
                                            )
                                            .getString("key_5", ""),
                                    activity.getApplicationContext()
                                            .getSharedPreferences(
                                                    activity.getApplicationContext().getPackageName(),
                                                    Context.MODE_PRIVATE
                                            )
                                            .getString("key_6", "")
                            );


                            // Decrypts the "key_7"/"key_8" pair; its `value` is the key for the
                            // inner layer.
                            AesResult aesResult3 = AesResult.decrypt(
                                    activity.getApplicationContext()
                                            .getSharedPreferences(
                                                    activity.getApplicationContext().getPackageName(),
                                                    Context.MODE_PRIVATE
                                            )
                                            .getString("key_7", ""),
                                    activity.getApplicationContext()
                                            .getSharedPreferences(
                                                    activity.getApplicationContext().getPackageName(),
                                                    Context.MODE_PRIVATE
                                            )
                                            .getString("key_8", "")
                            );

                            final String key1 = aesResult3.value;


                            // The response is decrypted in two layers; a failing first layer leaves it as received
                            try {
                                result = AesResult.decrypt(key1, result).value;
                            } catch (Exception aesEx) {
                            }
                            // The outer layer runs on whatever the inner step left. If it, or
                            // either key step above, throws, the ignored catch keeps the last
                            // successfully assigned text and parsing goes on with it.
                            result = AesResult.decrypt(aesResult.value, result).value;
                        } catch (Exception ignored) {
                        }
                    }
                    // Each tap replaces the activity's list, so the launched screen always gets
                    // the links from the latest reply.
                    activity.serverLinks = new EmbedParser().
                            parseEmbedLinks(result);

                    // Only null is treated as failure; an empty list still opens the server
                    // screen.
                    if(activity.serverLinks != null){
                        try {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Context ctx = activity.getApplicationContext();
                                    SharedPreferences prefs =
                                            ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
                                    // The VIP flag is read at this moment on the UI thread, so it
                                    // reflects the latest saved value.
                                    Boolean vip = prefs.getBoolean("vip", false);

                                    if(vip.booleanValue() == true){
                                        Intent intent = new Intent(activity.getApplicationContext(), SelectServerStreamActivity.class);
                                        // The server screen receives "posts" as its type, the
                                        // activity's current `defaultAction` and the parsed links.
                                        intent.putExtra("type", "posts");
                                        intent.putExtra("action", activity.defaultAction);
                                        intent.putStringArrayListExtra("server", activity.serverLinks);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivityLogged(activity, intent);
                                    }else{
                                        WatchAdDialog watchAdDialog = new WatchAdDialog();

                                        // Non-VIP users see the server list only after a completed
                                        // reward.
                                        watchAdDialog.showWatchDialog(activity, new WatchAdDialog.WatchAdCallback() {
                                            @Override
                                            public void onRewarded() {
                                                Intent intent = new Intent(activity.getApplicationContext(), SelectServerStreamActivity.class);
                                                intent.putExtra("type", "posts");
                                                intent.putExtra("action", activity.defaultAction);
                                                intent.putStringArrayListExtra("server", activity.serverLinks);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivityLogged(activity, intent);
                                            }

                                            // Cancelling the ad leaves the user on the detail
                                            // screen.
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }

                                }
                            });
                        } catch (Exception e) {
                            // Catches only failures in posting the `Runnable`, not exceptions
                            // thrown inside it.
                            Toast.makeText(activity.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(activity.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Catches failures in reading preferences or parsing, so one bad reply shows a
                    // toast instead of crashing the callback.
                    Toast.makeText(activity.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                // A network error gives the same message as a parse failure.
                Toast.makeText(activity.getApplicationContext(), "Can't get server ", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

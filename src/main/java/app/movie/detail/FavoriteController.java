/*
 * Turns the reply of a favorite-status lookup into the bookmark icon and `activity.isFavorite`,
 * then binds a click handler on `favoriteButton` that adds or removes the favorite through a POST
 * request. All state lives on the activity: `isFavorite`, `favoriteButton`, `movieInfo`,
 * `deviceId`, `movieId` and `mediaType` are read or written here, and every view change is posted
 * with `runOnUiThread`. Each click disables the button, and every reply path of the request turns
 * it back on, so a second request can't start from it while one is pending. If the lookup itself
 * fails, the detail screen is closed.
 */
package app.movie.detail;

import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import app.ads.ApiClient;
import com.hd.online.activity.DetailMoviesActivity;
import com.quick.mycalculator.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for the status lookup and keeps no state of its own besides the activity
 * reference.
 */
public class FavoriteController implements ApiClient.LoadCallback {

    /**
     * Holds the screen whose fields this class reads and changes; the nested callbacks capture it
     * too, so it stays referenced until the last request replies.
     */
    public final DetailMoviesActivity activity;

    public FavoriteController(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on whatever thread `ApiClient` calls back on, which is why all parsing and view work is
     * wrapped in a `Runnable` for the UI thread; the outer catch only covers posting that
     * `Runnable`.
     */
    @Override
    public void onSuccess(final String data) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the reply is not valid JSON, control jumps to the catch below before
                        // the click listener is set, so the button keeps whatever listener it had
                        // before, or none at all.
                        JSONObject json = new JSONObject(data);
                        // Only the exact value "not exited" means not-favorite; any other value
                        // counts as favorite, and so does a missing key, because `optString` gives
                        // "" for it.
                        if (json.optString("result").equals("not exited")) {
                            activity.isFavorite = false;
                            activity.favoriteButton.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
                        } else {
                            activity.isFavorite = true;
                            activity.favoriteButton.setImageResource(R.drawable.ic_baseline_bookmark_24);
                        }

                        // Click thêm / xoá favorite
                        activity.favoriteButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Stays disabled until one of the request callbacks below
                                // re-enables it, which blocks double submissions.
                                activity.favoriteButton.setEnabled(false);
                                // Picks add or remove from the current state; the remove branch
                                // sits in the else below.
                                if (activity.isFavorite == false) {
                                    // Add favorite
                                    if (activity.movieInfo != null) {
                                        String addUrl;
                                        try {
                                            // Decodes the insert URL prefix kept as a Base64
                                            // literal; if decoding throws, the prefix becomes ""
                                            // and the request carries only the appended query
                                            // parts.
                                            byte[] decoded = Base64.decode(
                                                    "aHR0cHM6Ly9tb3ZpeC52aXAvY29uZmlnL2Zhdm9yaXRlLnBocD9hY3Rpb249aW5zZXJ0JmRldmljZT0=",
                                                    Base64.DEFAULT
                                            );
                                            // Decodes the bytes as UTF-8 to give the prefix that
                                            // the device id is appended to.
                                            addUrl = new String(decoded, StandardCharsets.UTF_8);
                                        } catch (Exception e) {
                                            addUrl = "";
                                        }

                                        StringBuilder url = new StringBuilder();
                                        // `deviceId` goes straight after the prefix with no
                                        // separator, while each later field brings its own
                                        // "&name=". The title is the slug with '#', '&', ''' and
                                        // '"' stripped instead of encoded, e.g. "tom-&-jerry"
                                        // becomes "tom--jerry", and other characters pass through
                                        // unencoded. `postId` and `mediaType` are also appended
                                        // raw; only description, banner, poster, quality and rate
                                        // go through `Uri.encode`.
                                        url.append(addUrl)
                                                .append(activity.deviceId)
                                                .append("&postid=").append(activity.movieInfo.postId)
                                                .append("&title=").append(
                                                activity.movieInfo.slug
                                                        .replaceAll("#", "")
                                                        .replaceAll("&", "")
                                                        .replaceAll("'", "")
                                                        .replaceAll("\"", "")
                                        )
                                                .append("&description=").append(Uri.encode(activity.movieInfo.description))
                                                .append("&banner=").append(Uri.encode(activity.movieInfo.banner))
                                                .append("&poster=").append(Uri.encode(activity.movieInfo.poster))
                                                .append("&quality=").append(Uri.encode(activity.movieInfo.quality))
                                                .append("&rate=").append(Uri.encode(activity.movieInfo.rate))
                                                .append("&type=").append(activity.mediaType);

                                        // A fresh client is built for each click.
                                        ApiClient apiClient = new ApiClient();
                                        activity.getApplicationContext();
                                        // All data travels in the query string of the POST URL.
                                        apiClient.post(url.toString(), new ApiClient.LoadCallback() {
                                            @Override
                                            public void onSuccess(String response) {
                                                // The reply may arrive off the UI thread, so icon,
                                                // state and toasts are set inside `runOnUiThread`.
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // Re-enabled before parsing, so a malformed reply
                                                            // still leaves the button usable.
                                                            activity.favoriteButton.setEnabled(true);
                                                            JSONObject json = new JSONObject(response);
                                                            // `getString` throws if "result" is missing, which
                                                            // lands in the catch below with no toast. Only
                                                            // "inserted" marks the movie as favorite.
                                                            if (json.getString("result").equals("inserted")) {
                                                                activity.isFavorite = true;
                                                                activity.favoriteButton.setImageResource(R.drawable.ic_baseline_bookmark_24);
                                                                Toast.makeText(activity, "Add favorite success", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                // Any other result leaves `isFavorite` false and the
                                                                // icon unchanged.
                                                                Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
                                                            }

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }

                                            // On a network failure the button is only re-enabled;
                                            // no state changes and no message is shown.
                                            @Override
                                            public void onError() {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        activity.favoriteButton.setEnabled(true);
                                                    }
                                                });

                                            }
                                        });
                                    } else {
                                        // Undoes the disable from the click, because no request
                                        // was made.
                                        activity.favoriteButton.setEnabled(true);
                                        Toast.makeText(activity, "Waiting...", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // Remove favorite
                                    String removeUrl;
                                    try {
                                        // Decodes the delete URL prefix the same way as the insert
                                        // one; on failure the prefix becomes "".
                                        byte[] decoded = Base64.decode(
                                                "aHR0cHM6Ly9tb3ZpeC52aXAvY29uZmlnL2Zhdm9yaXRlLnBocD9hY3Rpb249ZGVsZXRlJmRldmljZT0=",
                                                Base64.DEFAULT
                                        );
                                        removeUrl = new String(decoded, StandardCharsets.UTF_8);
                                    } catch (Exception e) {
                                        removeUrl = "";
                                    }

                                    // Removal sends only the device id and `activity.movieId`. It
                                    // doesn't touch `movieInfo`, so it works even before the
                                    // details have loaded.
                                    StringBuilder url = new StringBuilder();
                                    url.append(removeUrl)
                                            .append(activity.deviceId)
                                            .append("&postid=")
                                            .append(activity.movieId);

                                    ApiClient apiClient = new ApiClient();
                                    activity.getApplicationContext();
                                    // Same POST pattern as the insert, with the matching reply
                                    // value "deleted".
                                    apiClient.post(url.toString(), new ApiClient.LoadCallback() {
                                        @Override
                                        public void onSuccess(String response) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Enabled before parsing, so a bad reply can't leave
                                                    // the button disabled.
                                                    activity.favoriteButton.setEnabled(true);
                                                    try {
                                                        activity.favoriteButton.setEnabled(true);
                                                        JSONObject json = new JSONObject(response);
                                                        // Only "deleted" clears the favorite state and
                                                        // restores the outline icon; a missing key throws
                                                        // into the catch below.
                                                        if (json.getString("result").equals("deleted")) {
                                                            activity.isFavorite = false;
                                                            activity.favoriteButton.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
                                                            Toast.makeText(activity, "Delete favorite success", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            // An unexpected result keeps `isFavorite` true and
                                                            // the filled icon.
                                                            Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                        // A failed delete request only re-enables the button.
                                        @Override
                                        public void onError() {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.favoriteButton.setEnabled(true);
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });

                    } catch (JSONException e) {
                        // A parse failure of the status reply is only printed, and the icon is
                        // left as it was.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Without a status reply the screen can't show a valid favorite state, so the detail activity
     * is closed.
     */
    @Override
    public void onError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because `finish` must be called there while the callback
                // thread is unknown.
                activity.finish();
            }
        });

    }
}

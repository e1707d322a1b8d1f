/*
 * Resolves a stream and its subtitle choices for SelectPlayerActivity through chained requests.
 * onSuccess uses the first response as a key, requests the stream URL with it and stores the
 * result in activity.selectedServer; then it either fetches one subtitle track per '|'-separated
 * source or adds a single default track, and after each addition attaches a new LinkAdapter over
 * activity.items to subRecycler. Tapping a track starts either an external player named in
 * preferences or ExoPlayerActivity. Each failed request shows a toast and finishes the activity.
 */
package app.movie.detail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.LinkAdapter;
import app.ads.ApiClient;
import app.model.TrackInfo;
import app.util.AppUtils;
import com.hd.online.activity.ExoPlayerActivity;
import com.hd.online.activity.SelectPlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for getting player link
 */
public class PlayerLinkCallback implements ApiClient.LoadCallback {
    public final SelectPlayerActivity activity;
    /**
     * Sent as the id parameter of the stream URL request.
     */
    public final String streamId;
    /**
     * Null selects the single default track; otherwise each '|'-separated part becomes one
     * subtitle request.
     */
    public final String sourceUrls;

    public PlayerLinkCallback(SelectPlayerActivity activity, String streamId, String sourceUrls) {
        this.activity = activity;
        this.streamId = streamId;
        this.sourceUrls = sourceUrls;
    }

    @Override
    public void onError() {
        // runOnUiThread posts the toast and finish to the main thread, or runs them at once if
        // already there, so this works on whatever thread ApiClient reports on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    @Override
    public void onSuccess(String response) {
        // The first request's body goes after "&key=" as the key for this second request, and
        // streamId goes right after "id=".
        String url = AppUtils.appendAll(AppUtils.newBuilder("https://media.example/get-max.php?id="), streamId, "&key=", response);
        activity.getApplicationContext();
        new ApiClient().load(url, new ApiClient.LoadCallback() {
            @Override
            public void onError() {
                // A failure of the stream URL request also closes the screen, and no subtitle
                // requests are started.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                });
            }

            @Override
            public void onSuccess(final String result) {
                // Set before the UI post so it is in place when any track is tapped; every track
                // plays this same URL and only sub_url differs between them.
                activity.selectedServer = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String srt_url;
                        if (sourceUrls != null) {
                            // Split on a literal '|' (escaped, since split takes a regex): "a|b"
                            // starts two requests, to ...?data=a and ...?data=b, whose tracks are
                            // added in the order their responses arrive.
                            final String[] sourceList = sourceUrls.split("\\|");
                            if (sourceList.length > 0) {
                                for (int i = 0; i < sourceList.length; i++) {
                                    srt_url = "https://subtitles.example/?data=" + sourceList[i];
                                    activity.getApplicationContext();
                                    new ApiClient().load(srt_url, new ApiClient.LoadCallback() {
                                        @Override
                                        public void onError() {
                                            // Any single subtitle failure closes the screen, even
                                            // if other requests already filled the list.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(activity.getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                                                    activity.finish();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onSuccess(final String subResult) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // Only the first object of the returned array is
                                                        // used; an empty array or a non-JSON body throws
                                                        // JSONException, which is printed, adds no track and
                                                        // leaves loadingText visible unless another request
                                                        // succeeded.
                                                        JSONArray subJsonArray = new JSONArray(subResult);
                                                        JSONObject subJsonObject = subJsonArray.getJSONObject(0);
                                                        TrackInfo track = new TrackInfo();
                                                        track.label = "" + subJsonObject.optString("label");
                                                        // optString returns an empty string when a key is
                                                        // absent, so a track can end up with an empty label
                                                        // or url.
                                                        track.url = subJsonObject.optString("file");
                                                        // activity.items is shared by every response, so it
                                                        // grows by one track per successful request and
                                                        // keeps its tracks across adapter rebuilds.
                                                        activity.items.add(track);

                                                        //setup recycler view
                                                        final LinkAdapter subAdapter = new LinkAdapter(activity.getApplicationContext(), activity.items, new LinkAdapter.LinkCallback() {
                                                            @Override
                                                            public void onLinkSelected(TrackInfo item) {
                                                                // openFlag must be non-null; "1" routes to an
                                                                // external player and any other value to
                                                                // ExoPlayerActivity.
                                                                if (activity.openFlag.equals("1")) {
                                                                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
                                                                    String player = prefs.getString("player", "");
                                                                    // The "player" preference must hold at least
                                                                    // "package,class"; with fewer than two
                                                                    // comma-separated parts, playerDetail[1] throws.
                                                                    String[] playerDetail = player.split(",");
                                                                    Intent viewIntent = new Intent("android.intent.action.MAIN");
                                                                    viewIntent.setComponent(new ComponentName(playerDetail[0], playerDetail[1]));
                                                                    // The external player gets only the stream link and
                                                                    // a vip value of "0"; the tapped track's url is not
                                                                    // passed to it.
                                                                    viewIntent.putExtra("link", activity.selectedServer);
                                                                    viewIntent.putExtra("vip", "0");
                                                                    viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    activity.startActivity(viewIntent);
                                                                } else {
                                                                    Intent viewIntent = new Intent(activity.getApplicationContext(), ExoPlayerActivity.class);
                                                                    // The built-in player gets both the stream URL and
                                                                    // the tapped track's subtitle url.
                                                                    viewIntent.putExtra("player_url", activity.selectedServer);
                                                                    viewIntent.putExtra("sub_url", item.url);
                                                                    activity.startActivity(viewIntent);
                                                                }
                                                            }
                                                        });
                                                        // A fresh adapter over the same list is attached on
                                                        // each success and replaces the previous one; the
                                                        // tracks already in the list carry over.
                                                        activity.subRecycler.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                                                        activity.subRecycler.setAdapter(subAdapter);
                                                        activity.subRecycler.setNestedScrollingEnabled(false);
                                                        activity.subRecycler.setHasFixedSize(false);
                                                        // Hidden on the first successful subtitle; later
                                                        // successes hide it again with no further effect.
                                                        activity.loadingText.setVisibility(View.GONE);
                                                        subAdapter.notifyDataSetChanged();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                    });
                                }
                            }
                        } else {
                            // With no sources, the list gets one fixed track labelled "Player 1
                            // (Recommend)" with a preset subtitle url, so the user still has one
                            // entry to tap.
                            activity.loadingText.setVisibility(View.GONE);
                            TrackInfo track = new TrackInfo();
                            track.label = "Player 1 (Recommend)";
                            track.url = "https://subtitles.example/subtitles/2020/02/12/hellosub_English.srt";
                            activity.items.add(track);

                            //setup recycler view
                            final LinkAdapter subAdapter = new LinkAdapter(activity.getApplicationContext(), activity.items, new LinkAdapter.LinkCallback() {
                                @Override
                                public void onLinkSelected(TrackInfo item) {
                                    // Same routing as the subtitle branch: the external player
                                    // from preferences when openFlag is "1", otherwise
                                    // ExoPlayerActivity with the default track's subtitle url.
                                    if (activity.openFlag.equals("1")) {
                                        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
                                        String player = prefs.getString("player", "");
                                        String[] playerDetail = player.split(",");
                                        Intent viewIntent = new Intent("android.intent.action.MAIN");
                                        viewIntent.setComponent(new ComponentName(playerDetail[0], playerDetail[1]));
                                        viewIntent.putExtra("link", activity.selectedServer);
                                        viewIntent.putExtra("vip", "0");
                                        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(viewIntent);
                                    } else {
                                        Intent viewIntent = new Intent(activity.getApplicationContext(), ExoPlayerActivity.class);
                                        viewIntent.putExtra("player_url", activity.selectedServer);
                                        viewIntent.putExtra("sub_url", item.url);
                                        activity.startActivity(viewIntent);
                                    }
                                }
                            });
                            activity.subRecycler.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                            activity.subRecycler.setAdapter(subAdapter);
                            activity.subRecycler.setNestedScrollingEnabled(false);
                            activity.subRecycler.setHasFixedSize(false);
                            subAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }
}

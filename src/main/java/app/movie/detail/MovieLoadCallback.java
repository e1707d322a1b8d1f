/*
 * Receives the movie-detail response from ApiClient and fills the detail screen from it. Both
 * callbacks post their work to the UI thread: an error closes the activity. On success the loading
 * views are hidden, the body is optionally decrypted with keys kept in shared preferences, and it
 * is parsed into VideoData items; the first item is copied into the activity's fields, text views
 * and images. It then starts three recommendation rows and wires the watch, download and cast
 * buttons, and any exception swallowed along the way leaves the screen as far as it got.
 */
package app.movie.detail;

import android.content.Context;
import android.view.View;

import app.ads.AesResult;
import app.ads.ApiClient;
import app.ads.JsonItemParser;
import app.model.VideoData;
import com.bumptech.glide.Glide;
import com.hd.online.activity.DetailMoviesActivity;
import com.hd.online.view.RecommendViews;

import java.util.ArrayList;

public class MovieLoadCallback implements ApiClient.LoadCallback {
    public final DetailMoviesActivity activity;

    public MovieLoadCallback(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // runOnUiThread posts the work to the main thread, where finish and the view changes below
        // must run, whichever thread delivers the callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loading layout and dialog are hidden before parsing, so they are gone
                    // even if parsing later fails or the activity finishes.
                    activity.loadLayout.setVisibility(View.GONE);
                    activity.loadingDialog.dismiss();
                    String body = response;
                    Context context = activity.getApplicationContext();
                    String encode = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("encode", "0");
                    // Decryption runs only when the stored encode flag equals "1"; with the
                    // default "0" the response is parsed as received.
                    if (encode.equals("1")) {
                        Context pcontextkey5 = activity.getApplicationContext();
                        String key5 = pcontextkey5.getSharedPreferences(pcontextkey5.getPackageName(), Context.MODE_PRIVATE).getString("key_5", "");
                        Context pcontextkey6 = activity.getApplicationContext();
                        String key6 = pcontextkey6.getSharedPreferences(pcontextkey6.getPackageName(), Context.MODE_PRIVATE).getString("key_6", "");
                        // Each working key is derived by passing two stored preference values to
                        // AesResult.decrypt (key_5 with key_6, and key_7 with key_8), and the
                        // plain result is read from .value.
                        String key5Value = AesResult.decrypt(key5, key6).value;
                        Context pcontextkey7 = activity.getApplicationContext();
                        String key7 = pcontextkey7.getSharedPreferences(pcontextkey7.getPackageName(), Context.MODE_PRIVATE).getString("key_7", "");
                        Context pcontextkey8 = activity.getApplicationContext();
                        String key8 = pcontextkey8.getSharedPreferences(pcontextkey8.getPackageName(), Context.MODE_PRIVATE).getString("key_8", "");
                        String key7Value = AesResult.decrypt(key7, key8).value;
                        // The body is decrypted in two layers, first with the key derived from
                        // key_7 and key_8, then with the one from key_5 and key_6. A layer that
                        // throws is skipped and the body keeps its previous value, so a payload
                        // with fewer layers still reaches the parser.
                        try {
                            body = AesResult.decrypt(key7Value, body).value;
                        } catch (Exception ex) {
                        }
                        try {
                            body = AesResult.decrypt(key5Value, body).value;
                        } catch (Exception ex) {
                        }
                    }
                    JsonItemParser jsonItemParser = new JsonItemParser(body, activity.getApplicationContext());
                    ArrayList<VideoData> posts = jsonItemParser.parse();
                    // Only the first parsed item is used; an empty list sets movieInfo to null and
                    // closes the screen.
                    activity.movieInfo = posts.isEmpty() ? null : posts.get(0);
                    if (activity.movieInfo == null) {
                        activity.finish();
                        return;
                    }
                    VideoData movieInfo = activity.movieInfo;
                    String rating = movieInfo.language;
                    activity.movieId = movieInfo.postId;
                    // The recommendation loads sit in their own try block, so a failure here, such
                    // as a null title, does not stop the rest of the setup.
                    try {
                        activity.searchTitle = activity.movieInfo.title.replaceAll("&#8217;", "'");
                        // The first word of the cleaned title becomes the query for the suggestion
                        // row. split always yields at least one element, so index 0 exists.
                        String[] titleWords = activity.searchTitle.split(" ");
                        // All three rows use empty listeners, so their load results are not acted
                        // on here.
                        activity.recommendView.load(activity, titleWords[0], "Suggest for you",
                                new RecommendViews.LoadListener() {
                                    @Override
                                    public void onError() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                        activity.countryRecommendView.load(activity, "Top", "Most views",
                                new RecommendViews.LoadListener() {
                                    @Override
                                    public void onError() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                        activity.rateRecommendView.load(activity, "2021", "2021 movies",
                                new RecommendViews.LoadListener() {
                                    @Override
                                    public void onError() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                    } catch (Exception ex) {
                    }
                    String views = activity.movieInfo.year;
                    String morelink = activity.movieInfo.thumbnail;
                    String year = activity.movieInfo.description;
                    String authint = activity.movieInfo.country;
                    String dirname = activity.movieInfo.duration;
                    // The server links, tags and servers are stored on the activity as
                    // serverLinks, titles and episodeSlugs before setupRecyclerView is called
                    // below.
                    activity.serverLinks = activity.movieInfo.serverLinks;
                    activity.titles = activity.movieInfo.tags;
                    activity.episodeSlugs = activity.movieInfo.servers;
                    activity.titleText.setText(activity.movieInfo.title);
                    activity.descriptionText.setText(activity.movieInfo.year);
                    activity.qualityText.setText(activity.movieInfo.duration);
                    Context pcontexta3 = activity.getApplicationContext();
                    // The authen flag defaults to false. Both image loads below blur only when the
                    // blur setting equals "1" and authen is false.
                    Boolean isVipa = pcontexta3.getSharedPreferences(pcontexta3.getPackageName(), Context.MODE_PRIVATE).getBoolean("authen", false);
                    Context pcontext2 = activity.getApplicationContext();
                    String blur2 = pcontext2.getSharedPreferences(pcontext2.getPackageName(), Context.MODE_PRIVATE).getString("blur", "0");
                    if (blur2.equals("1") && !isVipa) {
                        // The thumbnail is requested at 460 by 640 whether or not it is blurred.
                        Glide.with(activity.getApplicationContext()).load(activity.movieInfo.thumbnail).override(460, 640).transform(new BlurTransformation(activity.getApplicationContext())).into(activity.iconImage);
                    } else {
                        Glide.with(activity.getApplicationContext()).load(activity.movieInfo.thumbnail).override(460, 640).into(activity.iconImage);
                    }
                    Context pcontext2a = activity.getApplicationContext();
                    String blur2a = pcontext2a.getSharedPreferences(pcontext2a.getPackageName(), Context.MODE_PRIVATE).getString("blur", "0");
                    if (blur2a.equals("1") && !isVipa) {
                        // The banner is loaded from the description field. Blurred, it is
                        // requested at 460 by 640; unblurred, at 640 by 480.
                        Glide.with(activity.getApplicationContext()).load(activity.movieInfo.description).override(460, 640).transform(new BlurTransformation(activity.getApplicationContext())).into(activity.bannerImage);
                    } else {
                        Glide.with(activity.getApplicationContext()).load(activity.movieInfo.description).override(640, 480).into(activity.bannerImage);
                    }
                    // The listeners are attached only on a successful load, so the buttons get
                    // none if an exception is thrown earlier in this block.
                    activity.watchButton.setOnClickListener(new PlayClickListener(activity));
                    activity.downloadButton.setOnClickListener(new DownloadClickListener(activity));
                    activity.castButton.setOnClickListener(new CastClickListener(activity));
                    DetailMoviesActivity.setupRecyclerView(activity);
                } catch (Exception ex) {
                }
            }
        });
    }
}

/*
 * Shows one movie or TV show: on create it reads stored preference flags to decide which buttons
 * and panels are visible, then requests favorite status and the post details from URLs built out
 * of stored preferences. The favorite result goes to FavoriteController and the details to
 * MovieLoadCallback. The static setupRecyclerView turns the activity's shared lists into a
 * three-column grid of episodes or servers. The watch flow runs from showWatchDialog into
 * startPlayback, which checks the "viptoplay", "player" and "vip" preferences and then hands the
 * same lists to SelectServerStreamActivity. Ads appear on create, in the banner slot and whenever
 * the activity pauses.
 */
package com.hd.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.movie.detail.FavoriteController;
import app.movie.detail.MovieLoadCallback;
import app.movie.detail.PlayLinkHandler;
import app.movie.detail.ReportClickListener;
import app.movie.detail.ServerLauncher;
import app.movie.core.listener.TrailerClickListener;
import app.adapters.StreamAdapter;
import app.adapters.StreamAdapter2;
import app.dialogs.DetailCallbacks;
import app.dialogs.DetailDialogDismissListener;
import app.dialogs.DetailLinkClickListener;
import app.dialogs.RateAppDialog;
import app.model.KeyValue;
import app.model.MovieInfo;
import app.model.VideoData;
import app.ads.ApiClient;
import app.ads.AppLovinBanner;
import app.ads.InterstitialManager;
import app.widget.loading.LoadingDialog;

import com.hd.online.view.RecommendViews;
import com.quick.mycalculator.R;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are public so helper objects built with this activity (callbacks, listeners,
 * adapters) can read and write them directly; the lists below are the shared state between the
 * loaders, the grid and the playback launcher.
 */
public class DetailMoviesActivity extends AppCompatActivity {
    public LinearLayout loadLayout;
    public LinearLayout moreLayout;
    public LinearLayout unlockMoviesLayout,unlockLayout;
    public LinearLayout watchlistLayout;
    public ImageView bannerImage;
    public ImageView iconImage;
    public Button watchButton;
    public ImageView downloadButton, favoriteButton,shareButton;
    public ImageView backButton, castButton;
    public RecyclerView recyclerView;
    public Intent launchIntent;
    /**
     * Post identifier from the launch intent's "id" extra; it is appended to both request URLs and
     * is null when the extra is missing.
     */
    public String movieId;
    /**
     * Raw stream links for a movie; startPlayback passes them on unchanged, while
     * setupRecyclerView keeps a filtered copy in serverItems.
     */
    public ArrayList<String> serverLinks = new ArrayList<>();
    /**
     * Episode titles, index-aligned with episodeSlugs: entry i of each list describes the same
     * episode.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> episodeSlugs = new ArrayList<>();
    /**
     * Favorite flag, false until something sets it; onCreate itself never changes it.
     */
    public boolean isFavorite = false;
    /**
     * Read first from a preference whose key is decoded at runtime, then replaced by the "id_user"
     * preference whenever a launch intent is present; it is sent with the favorite check and the
     * share request.
     */
    public String deviceId = "";
    public TextView titleText;
    public TextView qualityText;
    public TextView descriptionText;
    public Button watchTrailerButton;
    /**
     * Stays null until the details load; the share button checks it and shows a wait message while
     * it is null.
     */
    public VideoData movieInfo;
    /**
     * Starts as "tvshows" but onCreate overwrites it with the intent's "type" extra. Every branch
     * compares against "tvshows", so any other value is treated as a movie.
     */
    public String mediaType = "tvshows";
    public String defaultAction = "watch";
    public RecommendViews recommendView;
    public RecommendViews countryRecommendView;
    public RecommendViews rateRecommendView;
    public ImageView reportButton;
    public LoadingDialog loadingDialog;
    /**
     * Title used for the trailer search in openTrailer when no usable trailer id is given.
     */
    public String searchTitle;
    /**
     * Constant 0, assigned in the static block below rather than at the declaration.
     */
    public static final int zero;
    /**
     * Labelled server entries built by setupRecyclerView; entries are only ever appended here.
     */
    public ArrayList<KeyValue> serverItems = new ArrayList<>();

    static {
        zero = 0;
    }
    /**
     * Starts as "0"; no method in this class reads or changes it.
     */
    public String openFlag = "0";
    /**
     * Loaded in onCreate from the "watchxx" preference, with 0 when the key is absent.
     */
    public int watchCount = 0;
    public FrameLayout adViewLayout;

    /**
     * Every pause shows a StartApp ad, including the pause caused by this activity launching
     * playback, a trailer or the unlock screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StartAppAd.showAd(this);
    }

    /**
     * Logs the call with SafeDK, then ignores a null intent. openTrailer depends on this when URL
     * encoding fails and its intent stays null.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Static, so the activity is passed in. It must run after the lists are filled, because it
     * only reads them. The first branch needs episodeSlugs to be at least as long as titles, or
     * get(i) throws.
     */
    public static void setupRecyclerView(DetailMoviesActivity activity) {
        activity.recyclerView = activity.findViewById(R.id.dex_RcData);
        // TV shows get an episode grid whose items launch through ServerLauncher; everything else
        // gets a server grid whose items go through PlayLinkHandler.
        if (activity.mediaType.equals("tvshows")) {
            if (activity.titles != null) {
                ArrayList<MovieInfo> movies = new ArrayList<>();
                // Builds one MovieInfo per title, pairing titles[i] with episodeSlugs[i]; if
                // titles is empty the adapter simply gets an empty list.
                for (int i = 0; i < activity.titles.size(); i++) {

                    MovieInfo episode = new MovieInfo();
                    episode.title = activity.titles.get(i);
                    episode.slug = activity.episodeSlugs.get(i);
                    movies.add(episode);
                }

                // The stored "domain" preference, with an empty default, is handed to
                // ServerLauncher so that tapping an episode can build its request.
                String domain = AppUtils.getPref(activity.getApplicationContext(), Context.MODE_PRIVATE, "domain", "");
                // Three columns: six episodes fill two rows, and seven spill one item into a third
                // row.
                GridLayoutManager layoutManager = new GridLayoutManager(activity.getApplicationContext(), 3);
                activity.recyclerView.setLayoutManager(layoutManager);

                ServerLauncher serverLauncher = new ServerLauncher(activity, domain);

                StreamAdapter movieAdapter = new StreamAdapter(activity.getApplicationContext(), movies, serverLauncher);
                movieAdapter.notifyDataSetChanged();
                activity.recyclerView.setAdapter(movieAdapter);
                // With nested scrolling off, the grid scrolls together with the surrounding page
                // instead of on its own.
                activity.recyclerView.setNestedScrollingEnabled(false);
                // The grid is not fixed-size, so it can grow as rows are added.
                activity.recyclerView.setHasFixedSize(false);
            }
        } else {
            // Appends one entry per link to serverItems without clearing it first, so calling this
            // twice would list every server twice.
            for (int i = 0; i<activity.serverLinks.size(); i++){
               KeyValue keyValue= new KeyValue();
               String linkStream = activity.serverLinks.get(i);


                try {
                    Context context = activity.getApplicationContext();
                    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

                    // The preference key is the UTF-8 text of a Base64 literal. If an unexpected
                    // exception hits the decode, the key keeps its initial value; an encoding
                    // failure makes it null.
                    String b64auth = "";
                    try {
                        byte[] decodedBytes = Base64.decode("YXV0aA==", 0);
                        b64auth = new String(decodedBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        b64auth = null;
                    } catch (Exception e2) {
                        b64auth = "";
                    }

                    // Reads the boolean flag stored under that key, defaulting to false when the
                    // key is missing.
                    Boolean authStatus = Boolean.valueOf(prefs.getBoolean(b64auth, false));
                    if (!authStatus) {
                        // When the flag is false, only the text before the first double quote is
                        // kept: a link of abc"def becomes abc, and a link without a quote is
                        // unchanged.
                        linkStream = linkStream.split("\"")[0];
                    }
                } catch (Exception e3) {
                }
                keyValue.value = linkStream;
                // Labels are one-based: the link at index 0 becomes "Server 1" and the third link
                // becomes "Server 3".
                keyValue.name = AppUtils.newBuilder("Server ").append(i + 1).toString();
                activity.serverItems.add(keyValue);
            }
            GridLayoutManager layoutManager = new GridLayoutManager(activity.getApplicationContext(), 3);
            activity.recyclerView.setLayoutManager(layoutManager);
            // PlayLinkHandler receives the activity, so a tapped server can reach its fields and
            // start playback.
            PlayLinkHandler playLinkHandler = new PlayLinkHandler(activity);
            StreamAdapter2 serverAdapter = new StreamAdapter2(activity.getApplicationContext(), activity.serverItems,playLinkHandler);
            serverAdapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(serverAdapter);
            activity.recyclerView.setNestedScrollingEnabled(false);
            activity.recyclerView.setHasFixedSize(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_movies);
        this.recommendView = findViewById(R.id.mVRecommand);
        this.countryRecommendView = findViewById(R.id.mvContry);
        this.rateRecommendView = findViewById(R.id.mVRate);
        this.watchTrailerButton = findViewById(R.id.btnWatchTrailer);
        // Trailer and report clicks are handled by separate listener objects that are given this
        // activity.
        this.watchTrailerButton.setOnClickListener(new TrailerClickListener(this));
        this.reportButton = findViewById(R.id.btnReport);
        this.reportButton.setOnClickListener(new ReportClickListener(this));

        // A loading dialog is shown at once; it stays up until other code dismisses it, since
        // onCreate never closes it.
        this.loadingDialog = new LoadingDialog();
        LoadingDialog loadingDialog2 = this.loadingDialog;
        loadingDialog2.iconRes = R.drawable.loadding_ic;
        // Tint the dialog background with a pixel taken from the loading icon
        if (loadingDialog2.rootView != null) {
            int color = loadingDialog2.backgroundColor = BitmapFactory.decodeResource(loadingDialog2.getResources(), loadingDialog2.iconRes).getPixel(5, 5);
            loadingDialog2.backgroundDrawable.setColor(color);
            loadingDialog2.rootView.findViewById(R.id.mBackground).setBackground(loadingDialog2.backgroundDrawable);
            loadingDialog2.iconView.setImageResource(loadingDialog2.iconRes);
            loadingDialog2.backgroundDrawable.setColor(loadingDialog2.backgroundColor);
            loadingDialog2.rootView.findViewById(R.id.mBackground).setBackground(loadingDialog2.backgroundDrawable);
        }
        // Shown through the platform fragment manager with an empty tag.
        loadingDialog2.show(getFragmentManager(), "");
        watchCount = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getInt("watchxx", 0);
        String b64deviceid = "";

        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);

        // The key for the first deviceId lookup comes from a Base64 literal. An encoding failure
        // makes it null, and any other exception leaves it at its initial value.
        try {
            byte[] decodedBytes = Base64.decode("ZGV2aWNlX2lk", Base64.DEFAULT);
            try {
                b64deviceid = new String(decodedBytes, "UTF-8");
            } catch (UnsupportedEncodingException e4) {
                e4.printStackTrace();
                b64deviceid = null;
            }
        } catch (Exception e5) {
        }
        // A missing entry gives an empty deviceId. This value only survives if the activity has no
        // launch intent.
        this.deviceId = prefs.getString(b64deviceid, "");
        this.bannerImage = findViewById(R.id.dex_ImgBanner);
        this.iconImage = findViewById(R.id.dex_ImgIcon);
        this.loadLayout = findViewById(R.id.layout_load);
        this.moreLayout = findViewById(R.id.layout_more);
        this.unlockMoviesLayout =findViewById(R.id.btn_unlockMovies);
        this.unlockLayout =findViewById(R.id.layout_unlock);
        this.watchlistLayout = findViewById(R.id.layout_watchlist);
        this.titleText = findViewById(R.id.dex_TvTitle);
        this.qualityText = findViewById(R.id.dex_tvQuality);
        this.descriptionText = findViewById(R.id.dex_tvDescription);
        this.watchButton = findViewById(R.id.dex_BtnWatch);
        this.castButton = findViewById(R.id.dex_BtnCast);
        Button downloadKmedia =findViewById(R.id.dex_BtnDownload);
        this.downloadButton=findViewById(R.id.btnDownload);
        this.shareButton=findViewById(R.id.btnShare);
        this.favoriteButton =findViewById(R.id.btnAddfavorite);
        this.backButton= findViewById(R.id.btnBack);
        // Icons are set in code here, so the layout's own drawables are replaced.
        this.backButton.setImageResource(R.drawable.ic_keyboard_backspace_black_24dp);
        this.downloadButton.setImageResource(R.drawable.ic_file_download_black_24dp );
        this.castButton.setImageResource(R.drawable.ic_cast_black_24dp);
        this.favoriteButton.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
        this.adViewLayout =findViewById(R.id.adView);
        // The AppLovin banner is put into the adView frame as soon as the views are found.
        new AppLovinBanner().showBanner(this, this.adViewLayout);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes this activity, with no result sent.
                DetailMoviesActivity.this.finish();
            }
        });
        // Unlocking opens AdsActivity. The inner startActivitySafely hides the static method of
        // the same name but behaves the same way: it logs, ignores a null intent and starts the
        // activity.
        this.unlockMoviesLayout.setOnClickListener(new View.OnClickListener() {

            public void startActivitySafely(Activity activity, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {

                    return;

                }
                activity.startActivity(intent);

            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AdsActivity.class);
                startActivitySafely(DetailMoviesActivity.this, intent);

            }
        });
        Context context2 = getApplicationContext();
        SharedPreferences prefs2 = context2.getSharedPreferences(context2.getPackageName(),Context.MODE_PRIVATE);
        // Download and cast buttons are hidden only when "show_content" is exactly "0"; a missing
        // key defaults to "1" here, so they stay visible.
        if (prefs2.getString("show_content", "1").equals("0")) {
            this.downloadButton.setVisibility(View.GONE);
            this.castButton.setVisibility(View.GONE);
            
        }
        Context context4 = getApplicationContext();
        SharedPreferences prefs4 = context4.getSharedPreferences(context4.getPackageName(),Context.MODE_PRIVATE);
        // The "authen" flag, false when missing, switches between two layouts: without it the
        // extra content and watchlist are hidden and the unlock panel is shown; with it the
        // reverse.
        if (!Boolean.valueOf(prefs4.getBoolean("authen", false)).booleanValue()) {

            this.moreLayout.setVisibility(View.GONE);
            this.watchlistLayout.setVisibility(View.GONE);
            this.unlockLayout.setVisibility(View.VISIBLE);
            this.unlockMoviesLayout.setVisibility(View.VISIBLE);
        } else {

            this.moreLayout.setVisibility(View.VISIBLE);
            this.watchlistLayout.setVisibility(View.VISIBLE);
            this.unlockLayout.setVisibility(View.GONE);
            this.unlockMoviesLayout.setVisibility(View.GONE);


        }
        // Both network requests run only when there is a launch intent; otherwise movieId and
        // mediaType keep their starting values and nothing is loaded.
        Intent intent = getIntent();
        this.launchIntent = intent;
        if (intent != null) {
            this.movieId = intent.getStringExtra("id");
            this.mediaType = this.launchIntent.getStringExtra("type");
            ApiClient apiHandler = new ApiClient();
            // Replaces the deviceId read earlier with the "id_user" preference, which is the value
            // actually sent in the favorite check and the share request.
            deviceId = AppUtils.getPref(getApplicationContext(), Context.MODE_PRIVATE, "id_user", "");
            String b64device = "";
            try {
                // Decodes a Base64 literal into the query fragment placed between the movie id and
                // the device id.
                byte[] decodedBytes = Base64.decode("JmRldmljZT0=", Base64.DEFAULT);
                try {
                    b64device = new String(decodedBytes, "UTF-8");
                } catch (UnsupportedEncodingException e6) {
                    e6.printStackTrace();
                    b64device = null;
                }
            } catch (Exception e7) {
            }
            // Favorite URL = the "check_fav" preference (with a built-in default) + movieId + the
            // decoded fragment + deviceId. FavoriteController, which is given this activity,
            // handles the response.
            String favoriteUrl = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getString("check_fav", "https://google.com") + this.movieId + b64device + deviceId;
            getApplicationContext();
            apiHandler.request(favoriteUrl, new FavoriteController(this));
            ApiClient postHandler = new ApiClient();
            // Details URL = domain + "/" + the "get_post" preference + movieId + a second decoded
            // fragment + mediaType. For example, movieId 42 and type tvshows give domain/, the
            // get_post text, 42, the fragment, then tvshows.
            StringBuilder sb = AppUtils.joinBuilder(AppUtils.getPref(getApplicationContext(), Context.MODE_PRIVATE, "domain", ""), "/");
            sb.append(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE).getString("get_post", ""));
            sb.append(this.movieId);
            String b64get = "";
            try {
                byte[] decodedBytes = Base64.decode("JnBvc3RfdHlwZT0=", Base64.DEFAULT);
                try {
                    b64get = new String(decodedBytes, "UTF-8");
                } catch (UnsupportedEncodingException e8) {
                    e8.printStackTrace();
                    b64get = null;
                }
            } catch (Exception e9) {
            }
            sb.append(b64get);
            sb.append(this.mediaType);
            getApplicationContext();
            // MovieLoadCallback is given this activity, so it can fill the activity's fields once
            // the details arrive.
            postHandler.request(sb.toString(), new MovieLoadCallback(this));
        }

        Context context5 = getApplicationContext();
        SharedPreferences prefs5 = context5.getSharedPreferences(context5.getPackageName(),Context.MODE_PRIVATE);
        // An interstitial is shown on open only when "showindetail" is exactly "1"; the default is
        // "0".
        if (prefs5.getString("showindetail", "0").equals("1")) {
            // All three callbacks are empty, so the screen carries on the same way whether the ad
            // opens, closes or is skipped.
            new InterstitialManager().showWithFallback(this, new InterstitialManager.InterstitialCallback() {
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdSkipped() {

                }
            });
        }



        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing only works after the details have loaded. Before that the button only
                // shows a "Please waiting..." toast.
                if (movieInfo != null) {
                    // Builds the share request from the "domain" preference plus a fixed path and
                    // query. Each field is URI-encoded, except deviceId, the post id and
                    // mediaType, which are added as they are.
                    StringBuilder sb = AppUtils.joinBuilder(AppUtils.getPref(getApplicationContext(), Context.MODE_PRIVATE, "domain", ""), "config/device_share.php?action=insert&device=");
                    String phpTitle        = "&title=";
                    String phpDescription  = "&description=";
                    String phpBanner       = "&banner=";
                    String phpPoster       = "&poster=";
                    String phpQuality      = "&quality=";
                    String phpRate         = "&rate=";
                    String phpType         = "&type=";


                    sb.append(deviceId);
                    sb.append("&postid=");
                    sb.append(movieInfo.id);
                    sb.append(phpTitle);
                    // The title comes from the postId field with #, &, ' and " stripped before
                    // encoding. For example, Tom & Jerry's becomes "Tom  Jerrys" and then
                    // "Tom%20%20Jerrys".
                    sb.append(Uri.encode(movieInfo.postId.replaceAll("#", "").replaceAll("&", "").replaceAll("'", "").replaceAll("\"", "")));
                    sb.append(phpDescription);
                    sb.append(Uri.encode(movieInfo.description));
                    sb.append(phpBanner);
                    sb.append(Uri.encode(movieInfo.banner));
                    sb.append(phpPoster);
                    sb.append(Uri.encode(movieInfo.poster));
                    sb.append(phpQuality);
                    sb.append(Uri.encode(movieInfo.quality));
                    sb.append(phpRate);
                    sb.append(Uri.encode(movieInfo.rate));
                    sb.append(phpType);
                    sb.append(mediaType);
                    ApiClient apiHandler = new ApiClient();
                    getApplicationContext();
                    apiHandler.request(sb.toString(), new ApiClient.LoadCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Each toast is posted through runOnUiThread, so it runs on the main
                            // thread whichever thread the callback arrives on.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only the result "inserted" counts as a new share; any
                                        // other value is reported as already shared. A malformed
                                        // reply only prints a stack trace, and no toast is shown.
                                        if (new JSONObject(response).getString("result").equals("inserted")) {
                                            Toast.makeText(DetailMoviesActivity.this, "Share movies to communicate success", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(DetailMoviesActivity.this, "Movies already share !", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DetailMoviesActivity.this, "Share movies fail , please try again !", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    // The return skips the wait toast, which is meant only for the case where
                    // details are not yet loaded.
                    return;
                }
                Toast.makeText(DetailMoviesActivity.this, "Please waiting...", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * The watch entry point. With "show_content" equal to "1", playback starts at once with the
     * action "watch"; otherwise a dialog asks first.
     */
    public final void showWatchDialog() {
        Context applicationContext = getApplicationContext();
        // The default here is "0", while onCreate defaults the same key to "1". A missing key
        // therefore keeps the buttons visible but still sends watch requests to the dialog.
        String watchMode = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("show_content", "0");
        if (watchMode.equals("1")) {
            startPlayback("watch");
        } else {
            DetailCallbacks detailCallbacks = new DetailCallbacks();
            DetailCallbacks.DetailCallback callback = new DetailServerCallback(this);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be cancelled, so only its two buttons, each given the dialog and
            // the callback, can close it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.watch_youtube_dialog);
            Button trailerButton = dialog.findViewById(R.id.btn_dialog);
            ImageView cancelButton = dialog.findViewById(R.id.btnCancle);
            trailerButton.setOnClickListener(new DetailLinkClickListener(detailCallbacks, callback, dialog));
            cancelButton.setOnClickListener(new DetailDialogDismissListener(detailCallbacks, callback, dialog));
            dialog.show();
        }
    }


    /**
     * Every path opens SelectServerStreamActivity with the type, the action and one link list. The
     * conditions only decide which list is passed, whether "open" is set to "1", or whether a rate
     * dialog is shown instead.
     */
    public final void startPlayback(String action) {

        Context applicationContext = getApplicationContext();

        SharedPreferences prefs = applicationContext.getSharedPreferences(applicationContext.getPackageName(),0);

        // When "viptoplay" is "1", the installed-player check is skipped entirely and no "open"
        // extra is added.
        String playerValues = prefs.getString("viptoplay", "0");
        if (playerValues.equals("1")) {
            if (mediaType.equals("tvshows")) {
                Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                String b64type = "";
                try {
                    // The extra key for the type is decoded twice: the first decode gives a second
                    // Base64 string, and that is decoded again.
                    byte[] decodedBytes = Base64.decode("ZEhsd1pRPT0=", Base64.DEFAULT);
                    try {
                        b64type = new String(decodedBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        b64type = null;
                    }
                } catch (Exception e2) {
                }
                String b64type2 = "";
                try {
                    byte[] decodedBytes2 = Base64.decode(b64type, Base64.DEFAULT);
                    try {
                        b64type2 = new String(decodedBytes2, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        b64type2 = null;
                    }
                } catch (Exception e3) {
                }
                intent.putExtra(b64type2, this.mediaType);
                intent.putExtra("action", action);
                String b64server = "";
                try {
                    byte[] decodedBytes3 = Base64.decode("c2VydmVy", Base64.DEFAULT);
                    try {
                        b64server = new String(decodedBytes3, "UTF-8");
                    } catch (UnsupportedEncodingException e4) {
                        e4.printStackTrace();
                        b64server = null;
                    }
                } catch (Exception e5) {
                }
                // For shows, the episode slugs go under the server key and the episode titles
                // under the title key, so the receiver can pair them by index.
                intent.putStringArrayListExtra(b64server, this.episodeSlugs);
                String b64title = "";
                try {
                    byte[] decodedBytes4 = Base64.decode("dGl0bGU=", Base64.DEFAULT);
                    try {
                        b64title = new String(decodedBytes4, "UTF-8");
                    } catch (UnsupportedEncodingException e6) {
                        e6.printStackTrace();
                        b64title = null;
                    }
                } catch (Exception e7) {
                }
                intent.putStringArrayListExtra(b64title, this.titles);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(this, intent);
            } else {
                Intent intent2 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                String b64type3 = "";
                try {
                    byte[] decodedBytes5 = Base64.decode("ZEhsd1pRPT0=", Base64.DEFAULT);
                    try {
                        b64type3 = new String(decodedBytes5, "UTF-8");
                    } catch (UnsupportedEncodingException e8) {
                        e8.printStackTrace();
                        b64type3 = null;
                    }
                } catch (Exception e9) {
                }
                String b64type4 = "";
                try {
                    byte[] decodedBytes6 = Base64.decode(b64type3, Base64.DEFAULT);
                    try {
                        b64type4 = new String(decodedBytes6, "UTF-8");
                    } catch (UnsupportedEncodingException e10) {
                        e10.printStackTrace();
                        b64type4 = null;
                    }
                } catch (Exception e11) {
                }
                intent2.putExtra(b64type4, this.mediaType);
                String b64server2 = "";
                try {
                    byte[] decodedBytes7 = Base64.decode("c2VydmVy", Base64.DEFAULT);
                    try {
                        b64server2 = new String(decodedBytes7, "UTF-8");
                    } catch (UnsupportedEncodingException e12) {
                        e12.printStackTrace();
                        b64server2 = null;
                    }
                } catch (Exception e13) {
                }
                // Movies pass the raw serverLinks, not the quote-trimmed values kept in
                // serverItems, and they carry no titles list.
                intent2.putStringArrayListExtra(b64server2, this.serverLinks);
                intent2.putExtra("action", action);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(this, intent2);
            }
        } else {
            Context applicationContext2 = getApplicationContext();

            SharedPreferences prefs2 = applicationContext2.getSharedPreferences(applicationContext2.getPackageName(), Context.MODE_PRIVATE);
            // "player" holds comma-separated values, and only the first is used, as a package
            // name. For example, "pkg.a,x" checks pkg.a.
            String[] playerValues2 = prefs2.getString("player", "").split(",");
            boolean appInstalled = false;
            PackageManager packageManager = getApplicationContext().getPackageManager();
            String str = playerValues2[0];

            try {
                // getPackageInfo throws NameNotFoundException when that package is not installed,
                // and the catch turns that into appInstalled = false.
                packageManager.getPackageInfo(str,0);

                appInstalled = true;
            } catch (PackageManager.NameNotFoundException e14) {

                appInstalled = false;
            }
            if (appInstalled) {

                Context applicationContext3 = getApplicationContext();
                SharedPreferences prefs3 = applicationContext3.getSharedPreferences(applicationContext3.getPackageName(),0);
                // With the player installed, the "vip" flag (false when missing) decides whether
                // the "open" extra is added: vip users are sent without it, and everyone else gets
                // "open" = "1".
                if (Boolean.valueOf(prefs3.getBoolean("vip", false)).booleanValue()) {
                    if (mediaType.equals("tvshows")) {
                        Intent intent3 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                        String b64type5 = "";
                        try {
                            byte[] decodedBytes8 = Base64.decode("ZEhsd1pRPT0=", Base64.DEFAULT);
                            try {
                                b64type5 = new String(decodedBytes8, "UTF-8");
                            } catch (UnsupportedEncodingException e15) {
                                e15.printStackTrace();
                                b64type5 = null;
                            }
                        } catch (Exception e16) {
                        }
                        String b64type6 = "";
                        try {
                            byte[] decodedBytes9 = Base64.decode(b64type5, Base64.DEFAULT);
                            try {
                                b64type6 = new String(decodedBytes9, "UTF-8");
                            } catch (UnsupportedEncodingException e17) {
                                e17.printStackTrace();
                                b64type6 = null;
                            }
                        } catch (Exception e18) {
                        }
                        intent3.putExtra(b64type6, this.mediaType);
                        intent3.putExtra("action", action);
                        String b64server3 = "";
                        try {
                            byte[] decodedBytes10 = Base64.decode("c2VydmVy", Base64.DEFAULT);
                            try {
                                b64server3 = new String(decodedBytes10, "UTF-8");
                            } catch (UnsupportedEncodingException e19) {
                                e19.printStackTrace();
                                b64server3 = null;
                            }
                        } catch (Exception e20) {
                        }
                        intent3.putStringArrayListExtra(b64server3, this.episodeSlugs);
                        String b64title2 = "";
                        try {
                            byte[] decodedBytes11 = Base64.decode("dGl0bGU=", Base64.DEFAULT);
                            try {
                                b64title2 = new String(decodedBytes11, "UTF-8");
                            } catch (UnsupportedEncodingException e21) {
                                e21.printStackTrace();
                                b64title2 = null;
                            }
                        } catch (Exception e22) {
                        }
                        intent3.putStringArrayListExtra(b64title2, this.titles);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivitySafely(this, intent3);
                    } else {
                        Intent intent4 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                        String b64type7 = "";
                        try {
                            byte[] decodedBytes12 = Base64.decode("ZEhsd1pRPT0=", Base64.DEFAULT);
                            try {
                                b64type7 = new String(decodedBytes12, "UTF-8");
                            } catch (UnsupportedEncodingException e23) {
                                e23.printStackTrace();
                                b64type7 = null;
                            }
                        } catch (Exception e24) {
                        }
                        String b64type8 = "";
                        try {
                            byte[] decodedBytes13 = Base64.decode(b64type7, Base64.DEFAULT);
                            try {
                                b64type8 = new String(decodedBytes13, "UTF-8");
                            } catch (UnsupportedEncodingException e25) {
                                e25.printStackTrace();
                                b64type8 = null;
                            }
                        } catch (Exception e26) {
                        }
                        intent4.putExtra(b64type8, this.mediaType);
                        String b64server4 = "";
                        try {
                            byte[] decodedBytes14 = Base64.decode("c2VydmVy", Base64.DEFAULT);
                            try {
                                b64server4 = new String(decodedBytes14, "UTF-8");
                            } catch (UnsupportedEncodingException e27) {
                                e27.printStackTrace();
                                b64server4 = null;
                            }
                        } catch (Exception e28) {
                        }
                        intent4.putStringArrayListExtra(b64server4, this.serverLinks);
                        intent4.putExtra("action", action);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivitySafely(this, intent4);
                    }

                } else if (this.mediaType.equals("tvshows")) {
                    Intent intent5 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                    String b64type9 = "";
                    try {
                        byte[] decodedBytes15 = Base64.decode("ZEhsd1pRPT0=", Base64.DEFAULT);
                        try {
                            b64type9 = new String(decodedBytes15, "UTF-8");
                        } catch (UnsupportedEncodingException e29) {
                            e29.printStackTrace();
                            b64type9 = null;
                        }
                    } catch (Exception e30) {
                    }
                    String b64type10 = "";
                    try {
                        byte[] decodedBytes16 = Base64.decode(b64type9, Base64.DEFAULT);
                        try {
                            b64type10 = new String(decodedBytes16, "UTF-8");
                        } catch (UnsupportedEncodingException e31) {
                            e31.printStackTrace();
                            b64type10 = null;
                        }
                    } catch (Exception e32) {
                    }
                    intent5.putExtra(b64type10, this.mediaType);
                    intent5.putExtra("action", action);
                    // This is one of the two places that add "open" = "1", both reached only when
                    // the player is installed and the user is not vip.
                    intent5.putExtra("open", "1");
                    String b64server5 = "";
                    try {
                        byte[] decodedBytes17 = Base64.decode("c2VydmVy", Base64.DEFAULT);
                        try {
                            b64server5 = new String(decodedBytes17, "UTF-8");
                        } catch (UnsupportedEncodingException e33) {
                            e33.printStackTrace();
                            b64server5 = null;
                        }
                    } catch (Exception e34) {
                    }
                    intent5.putStringArrayListExtra(b64server5, this.episodeSlugs);
                    String b64title3 = "";
                    try {
                        byte[] decodedBytes18 = Base64.decode("dGl0bGU=", Base64.DEFAULT);
                        try {
                            b64title3 = new String(decodedBytes18, "UTF-8");
                        } catch (UnsupportedEncodingException e35) {
                            e35.printStackTrace();
                            b64title3 = null;
                        }
                    } catch (Exception e36) {
                    }
                    intent5.putStringArrayListExtra(b64title3, this.titles);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivitySafely(this, intent5);
                } else {
                    Intent intent6 = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                    String b64type11 = "";
                    try {
                        byte[] decodedBytes19 = Base64.decode("ZEhsd1pRPT0=", Base64.DEFAULT);
                        try {
                            b64type11 = new String(decodedBytes19, "UTF-8");
                        } catch (UnsupportedEncodingException e37) {
                            e37.printStackTrace();
                            b64type11 = null;
                        }
                    } catch (Exception e38) {
                    }
                    String b64type12 = "";
                    try {
                        byte[] decodedBytes20 = Base64.decode(b64type11, Base64.DEFAULT);
                        try {
                            b64type12 = new String(decodedBytes20, "UTF-8");
                        } catch (UnsupportedEncodingException e39) {
                            e39.printStackTrace();
                            b64type12 = null;
                        }
                    } catch (Exception e40) {
                    }
                    intent6.putExtra(b64type12, this.mediaType);
                    String b64server6 = "";
                    try {
                        byte[] decodedBytes21 = Base64.decode("c2VydmVy", Base64.DEFAULT);
                        try {
                            b64server6 = new String(decodedBytes21, "UTF-8");
                        } catch (UnsupportedEncodingException e41) {
                            e41.printStackTrace();
                            b64server6 = null;
                        }
                    } catch (Exception e42) {
                    }
                    intent6.putStringArrayListExtra(b64server6, this.serverLinks);
                    intent6.putExtra("action", action);
                    intent6.putExtra("open", "1");
                    intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivitySafely(this, intent6);

                }
            } else  { new RateAppDialog().showRateDialog(DetailMoviesActivity.this, playerValues2[0]); }




        }
    }

    /**
     * Ids shorter than five characters count as missing: "" or "abc" open a YouTube search for the
     * title, while "abc12" opens the YouTube watch page for that id.
     */
    public void openTrailer(String trailerId) {
        if (trailerId.length() < 5) {
            Intent intent = null;
            try {
                // Only the title is URL-encoded; the " Trailer" suffix is added afterwards with
                // its space unescaped.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/results?search_query=" + URLEncoder.encode(this.searchTitle, "utf-8") + " Trailer"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // If the encoding throws, intent stays null and startActivitySafely quietly does
            // nothing.
            startActivitySafely(this, intent);
            return;
        }
        startActivitySafely(this, new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + trailerId)));
    }
}

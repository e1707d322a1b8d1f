/*
 * Each row builds its own adapter over a movies list it owns. load fetches one page, decrypts it
 * when that is switched on, parses it with JsonItemParser and appends the posts to that list.
 * onSuccess fires only when the page reports a positive count and its posts were added. onFailure
 * covers network errors, decryption or parse errors, and a zero count. Only the two-argument
 * constructor calls setup, so a row made with the context-only one has no title or list views
 * until setup runs.
 */
package com.hd.online.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MovieAdapter2;
import app.ads.AesResult;
import app.ads.ApiClient;
import app.ads.JsonItemParser;
import app.model.VideoData;
import app.util.AppUtils;
import com.quick.mycalculator.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One row of the home and search tabs: a title over a horizontal list of the movies the backend
 * lists for a key (the category endpoint: "domain" + "get_cat" + key, first page).
 */
public class MoviesViews extends LinearLayout {
    public TextView titleView;
    public RecyclerView recyclerView;
    public MovieAdapter2 adapter;
    /**
     * Owned by the row and handed to the adapter. load never clears it, so a second load appends
     * another page after the first.
     */
    public ArrayList<VideoData> movies = new ArrayList<>();

    public MoviesViews(Context context) {
        super(context);
    }

    /** Built from a layout, the row sets itself up. */
    public MoviesViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public void setup() {
        setOrientation(VERTICAL);
        // attachToRoot true makes the inflated layout a child of this row, so the findViewById
        // calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_movies_view, this, true);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rcMovie);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MovieAdapter2(getContext(), movies, R.layout.layout_item_movies);
        recyclerView.setAdapter(adapter);
    }

    public void load(final Activity activity, String key, String title, final MoviesLoadCallback callback) {
        titleView.setText(title);
        final Context context = activity.getApplicationContext();
        // Parts are joined as stored, e.g. domain "D", get_cat "G" and key "K" give "DGK". The
        // request then adds "&count=20&page=1".
        String url = AppUtils.getPref(context, Context.MODE_PRIVATE, "domain", "") + AppUtils.getPref(context, Context.MODE_PRIVATE, "get_cat", "") + key;
        // ApiClient answers on the main looper.
        new ApiClient().request(url + "&count=20&page=1", new ApiClient.LoadCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Only the exact string "1" turns decryption on; a missing "encode" reads as
                    // "0".
                    if (AppUtils.getPref(context, Context.MODE_PRIVATE, "encode", "0").equals("1")) {
                        // encrypted twice, opened as the listing screen opens it
                        data = AesResult.decrypt(AesResult.decrypt(AppUtils.getPref(context, Context.MODE_PRIVATE, "key_7", ""), AppUtils.getPref(context, Context.MODE_PRIVATE, "key_8", "")).value, data).value;
                        // Each layer first decrypts a stored value with its partner key to get its
                        // working key: key_8 with key_7 for the first layer, then key_6 with key_5
                        // for the second. A wrong key yields a null value, as AesEmbedTest checks,
                        // and the run then ends in onFailure through the catch.
                        data = AesResult.decrypt(AesResult.decrypt(AppUtils.getPref(context, Context.MODE_PRIVATE, "key_5", ""), AppUtils.getPref(context, Context.MODE_PRIVATE, "key_6", "")).value, data).value;
                    }
                    // The text is parsed once here for the count and again by JsonItemParser. A
                    // count of 0 skips the second parse and falls through to onFailure.
                    if (new JSONObject(data).getInt("count") > 0) {
                        movies.addAll(new JsonItemParser(data, context).parse());
                        adapter.notifyDataSetChanged();
                        callback.onSuccess();
                        // Returning here leaves the failure call below for every other path, so
                        // each load reports exactly one outcome.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onFailure();
            }

            @Override
            public void onError() {
                callback.onFailure();
            }
        });
    }

    public interface MoviesLoadCallback {
        void onSuccess();

        void onFailure();
    }
}

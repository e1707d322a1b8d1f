package com.hd.online.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
        LayoutInflater.from(getContext()).inflate(R.layout.layout_movies_view, this, true);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rcMovie);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MovieAdapter2(getContext(), movies, R.layout.layout_item_movies);
        recyclerView.setAdapter(adapter);
    }

    public void load(final Activity activity, String key, String title, final MoviesLoadCallback callback) {
        titleView.setText(title);
        Context context = activity.getApplicationContext();
        String domain = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("domain", "");
        String path = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("get_cat", "");
        new ApiClient().request(domain + path + key + "&count=20&page=1", new ApiClient.LoadCallback() {
            @Override
            public void onSuccess(final String data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String body = data;
                            SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
                            if (prefs.getString("encode", "0").equals("1")) {
                                // encrypted twice, opened as the listing screen opens it
                                body = AesResult.decrypt(AesResult.decrypt(prefs.getString("key_7", ""), prefs.getString("key_8", "")).value, body).value;
                                body = AesResult.decrypt(AesResult.decrypt(prefs.getString("key_5", ""), prefs.getString("key_6", "")).value, body).value;
                            }
                            if (new JSONObject(body).getInt("count") > 0) {
                                movies.addAll(new JsonItemParser(body, activity.getApplicationContext()).parse());
                                adapter.notifyDataSetChanged();
                                callback.onSuccess();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.onFailure();
                    }
                });
            }

            @Override
            public void onError() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                    }
                });
            }
        });
    }

    public interface MoviesLoadCallback {
        void onSuccess();

        void onFailure();
    }
}

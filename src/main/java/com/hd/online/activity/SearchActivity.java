/*
 * Shows a paged three-column grid of search results, or of TV shows when a "type" extra is
 * present. onCreate reads the query, base URL and category path from the launch intent and
 * preferences, builds the adapter over the shared items list and requests page 1. loadPage fetches
 * one page, decrypts it when the "encode" preference is "1", appends the parsed items and then, on
 * the main thread, attaches a paging helper. That helper's end and refresh listeners call loadPage
 * again, so items and pageNumber are state shared by every load.
 */
package com.hd.online.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.MovieAdapter2;
import app.ads.AesResult;
import app.ads.ApiClient;
import app.ads.AppLovinBanner;
import app.ads.InterstitialManager;
import app.ads.JsonItemParser;
import app.model.VideoData;
import app.movie.detail.SearchFinishClickListener;

import app.util.AppUtils;

import com.quick.mycalculator.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import lib.recycler.refresh.paging.listener.OnEndListener;
import lib.recycler.refresh.paging.listener.OnRefreshListener;
import lib.recycler.refresh.paging.manager.PagingConfig;
import lib.recycler.refresh.paging.manager.PagingHelper;
import lib.recycler.refresh.paging.manager.PagingPosition;

import org.json.JSONObject;

import space.sye.z.library.RefreshRecyclerView;

public class SearchActivity extends AppCompatActivity {
    /**
     * Backing list for the adapter. Pages are appended to it and a refresh clears it, so the
     * adapter never needs a new list.
     */
    public ArrayList<VideoData> items = new ArrayList<VideoData>();
    public GridLayoutManager layoutManager;
    public MovieAdapter2 adapter;

    public RefreshRecyclerView recyclerView;
    public LinearLayout loadLayout;
    public TextView titleView;

    public String id = "";
    public ImageView backButton;
    public String categoryPath = "";
    /**
     * Holds the URL of the most recent request. Each loadPage call overwrites it.
     */
    public String requestUrl;
    public boolean isTvShow = false;
    public String domain ;

    /**
     * Page size sent to the server. The scroll offset of 50 used after each next-page load assumes
     * this value.
     */
    public int count = 50;
    /**
     * Number of the last page requested by the paging helper. onEnd increments it and onRefresh
     * resets it to 1.
     */
    public int pageNumber=1;
    public AVLoadingIndicatorView loadingIndicator;
    public interface LoadCallback{
        void onSuccess();
    }
    /**
     * Builds the request for page pageNum and appends whatever the server returns to items.
     * callback runs on the main thread only when the response reports a count above zero. Errors
     * and empty results produce no callback and no UI change.
     */
    public void loadPage(int pageNum, LoadCallback callback)
    {
        ApiClient fetcher = new ApiClient();
        // TV-show mode uses the category path alone. Search mode appends the URL-encoded id, so a
        // query of "a b" becomes "a%20b" followed by "&count=50&page=2" for page 2.
        if (isTvShow)
            requestUrl = domain + categoryPath
                    + "&count="+count+"&page=" + pageNum;
        else
        requestUrl = domain + categoryPath + Uri.encode(id)+ "&count="+count+"&page=" + pageNum;
        fetcher.fetch(requestUrl, new ApiClient.LoadCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    boolean encode = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("encode", "0").equals("1");
                    if (encode) {
                        // The two decryption keys are first decrypted themselves, from the
                        // preference pairs key_5/key_6 and key_7/key_8.
                        AesResult key_5 = AesResult.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_5", ""), getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_6", ""));
                        String key7Value=AesResult.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_7", ""), getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_8", "")).value;
                        try {
                            // Each decryption layer is applied in turn: first with the key_7
                            // value, then with the key_5 value. A failed layer is swallowed and
                            // leaves data unchanged for the next step.
                            data = AesResult.decrypt(key7Value, data).value;
                        } catch (Exception e) {
                        }
                        String key5Value = key_5.value;
                        try {
                            data =  AesResult.decrypt(key5Value, data).value;
                        } catch (Exception e) {
                        }
                    }
                    // Throws when data is not JSON or has no "count" field. The outer catch then
                    // only prints the stack trace.
                    if (new JSONObject(data).getInt("count") > 0) {
                        // Either value of the vip preference leads to the same parse-and-append
                        // into items.
                        if (!Boolean.valueOf(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getBoolean("vip", Boolean.FALSE))) {
                            items.addAll(new JsonItemParser(data, getApplicationContext()).parse());
                        } else {
                            items.addAll(new JsonItemParser(data, getApplicationContext()).parse());
                        }
                    if(items!=null)
                    {
                        try {
                            // Views and adapter notifications must be touched on the main thread,
                            // so all UI work after the fetch is posted there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess();
                                    loadLayout.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                    // A new paging configuration is created and attached after
                                    // every successful load, each one carrying fresh end and
                                    // refresh listeners.
                                    PagingConfig config = PagingHelper.create(adapter, layoutManager);
                                    config.position = PagingPosition.BOTTOM;
                                    config.onEndListener = new OnEndListener() {
                                        @Override
                                        public void onEnd() {
                                            Message msg = new Message();
                                            msg.what = 2;
                                           // The increment happens before the request, so the
                                           // first end-of-list event asks for page 2.
                                           pageNumber = pageNumber+1;
                                            if(pageNumber>1) {
                                                // An interstitial is shown before pages 3, 6, 9 and
                                                // so on. The next page is requested whether or not
                                                // the ad appears.
                                                if(pageNumber%3==0)
                                                {
                                                    InterstitialManager adsManager = new InterstitialManager();
                                                    adsManager.showWithFallback(SearchActivity.this, new InterstitialManager.InterstitialCallback() {
                                                        @Override public void onAdClosed() {}
                                                        @Override public void onAdOpened() {}
                                                        @Override public void onAdSkipped() {}
                                                    });
                                                }
                                            }
                                            loadPage(pageNumber, new LoadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    if (!Boolean.valueOf(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getBoolean("vip", Boolean.FALSE))) {
                                                        // With 50 items per page, itemCount minus 50 is the
                                                        // first item of the page just added. For example,
                                                        // after page 2 there are 100 items, so the list goes
                                                        // to position 50.
                                                        recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                        recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                    } else {
                                                        recyclerView.y.smoothScrollToPosition(adapter.getItemCount() - 50);
                                                        recyclerView.y.scrollToPosition(adapter.getItemCount() - 50);
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    config.onRefreshListener = new OnRefreshListener() {
                                        @Override
                                        public void onRefresh() {
                                            // Clearing the list and notifying the adapter before
                                            // the reload keeps the grid from showing stale rows
                                            // while page 0 is fetched.
                                            items.clear();
                                            adapter.notifyDataSetChanged();
                                            pageNumber = 1;
                                            // A refresh requests page 0, while the first load in
                                            // onCreate requests page 1.
                                            loadPage(0, new LoadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    if (!Boolean.valueOf(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getBoolean("vip", Boolean.FALSE))) {

                                                        // Math.max keeps the target at 0 or above when fewer
                                                        // items than the offset have loaded. For example, 30
                                                        // items minus 56 is -26, which becomes 0.
                                                        recyclerView.y.smoothScrollToPosition(Math.max(0, adapter.getItemCount() - 56));
                                                        recyclerView.y.scrollToPosition(Math.max(0, adapter.getItemCount() - 56));

                                                    } else {
                                                        recyclerView.y.smoothScrollToPosition(Math.max(0, adapter.getItemCount() - 50));
                                                        recyclerView.y.scrollToPosition(Math.max(0, adapter.getItemCount() - 50));
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    config.attach(recyclerView, getApplicationContext());
                                }
                            });
                        }
                        catch (Exception ex)
                        {
                           ex.printStackTrace();
                        }
                    }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError() {
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView is called again after the full-screen flag is set. The views are looked
        // up only after that second call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The path is picked in order: the "get_cat" preference, then a non-null "url" extra, then
        // the "get_tvshow" preference whenever a "type" extra exists.
        categoryPath = AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "get_cat", "");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search);
        FrameLayout adContainer = findViewById(R.id.adView);

        AppLovinBanner adsBanner = new AppLovinBanner();
        adsBanner.showBanner(this, adContainer);
        Intent cIntent = getIntent();
        // Requires the "id" extra. It becomes the uppercase title, so a missing extra throws at
        // toUpperCase.
        id = cIntent.getStringExtra("id");
        if(cIntent.getStringExtra("url")!=null) {
            categoryPath = cIntent.getStringExtra("url");
        }
        domain= AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "domain", "");
        if(cIntent.getStringExtra("type")!=null) {
            isTvShow=true;
            categoryPath = AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "get_tvshow", "");
        }
        loadLayout =  findViewById(R.id.layout_load);
        loadingIndicator =  findViewById(R.id.aviLoad);
        recyclerView =  findViewById(R.id.rcData);
        titleView=  findViewById(R.id.tvTitle);
        backButton =  findViewById(R.id.btnBack);
        backButton.setOnClickListener(new SearchFinishClickListener(this));
        // Both vip states use three columns. Only the item layout differs: full-width cells
        // without vip, movie cells with it.
        if(!Boolean.valueOf(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(),MODE_PRIVATE).getBoolean("vip", Boolean.FALSE)))
        {
            layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            adapter = new MovieAdapter2(getApplicationContext(), items, R.layout.layout_items_full);
        }
        else
        {
            layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            adapter = new MovieAdapter2(getApplicationContext(), items,R.layout.layout_item_movies);
        }
        recyclerView =  findViewById(R.id.rcData);
        // Keeps up to 5000 off-screen item views cached so scrolling back does not rebind them.
        recyclerView.y.setItemViewCacheSize(5000);
        recyclerView.setAdapter(adapter);
        loadLayout =  findViewById(R.id.layout_load);
        titleView.setText(id.toUpperCase());
        try {
            // The first load starts at page 1, which matches the initial pageNumber.
            loadPage(1, new LoadCallback() {
                @Override
                public void onSuccess() {
                    loadingIndicator.a();
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * An ad is requested every time this screen is paused, including when another activity opens
     * over it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StartAppAd.showAd(this);
    }
}

/*
 * Shows a per-user list of videos in one column, fetched page by page from a URL prefix stored in
 * shared preferences. loadPage requests up to 48 posts and appends each one as VideoData to the
 * shared movieList. On the main thread it then builds a new MovieAdapter over that whole list and
 * attaches a fresh paging config. The config's end listener advances page and calls loadPage
 * again, showing an interstitial on every third page, and its refresh listener clears movieList
 * and restarts at FIRST_PAGE. onCreateView sets userId and layoutManager before the first
 * loadPage, because the URL and the config use them.
 */
package com.hd.online.ui.notifications;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.MovieAdapter;
import app.model.VideoData;
import app.ads.ApiClient;
import app.ads.InterstitialManager;

import com.quick.mycalculator.R;

import java.util.ArrayList;
import java.util.Random;

import lib.recycler.refresh.paging.listener.OnEndListener;
import lib.recycler.refresh.paging.listener.OnRefreshListener;
import lib.recycler.refresh.paging.manager.PagingConfig;
import lib.recycler.refresh.paging.manager.PagingHelper;
import lib.recycler.refresh.paging.manager.PagingPosition;

import org.json.JSONArray;
import org.json.JSONObject;

import space.sye.z.library.RefreshRecyclerView;

public class NotificationsFragment extends Fragment {
    public static final int FIRST_PAGE = 0;
    /**
     * Index of the page most recently asked for. It starts at 1, so the first request is page 1,
     * and the end listener raises it before each further request.
     */
    public int page = 1;
    public RefreshRecyclerView recyclerView;
    public MovieAdapter adapter;
    public ArrayList<VideoData> movieList = new ArrayList<>();
    public GridLayoutManager layoutManager;
    public String userId;
    /**
     * Requests page index and calls callback.onSuccess only after a page with a positive count and
     * at least one post has been parsed. An error response, a count of zero, an empty posts array
     * or a parse failure all return without calling it.
     */
    public final void loadPage(int index, final PageLoadCallback callback) {
        String myFavUrl = this.getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).getString("get_myfav","");
        // userId is appended straight onto the stored prefix, so index 2 gives prefix + userId +
        // "&limit=48&page=2". With nothing stored, both the prefix and userId default to empty.
        String moviesUrl = myFavUrl + userId +"&limit=48&page="+index;
        ApiClient apiClient = new ApiClient();
        apiClient.request(moviesUrl, new ApiClient.LoadCallback() {
            @Override
            public void onError() {


            }

            @Override
            public void onSuccess(String data) {
                try{
                    JSONObject object = new JSONObject(data);
                    if(object.getInt("count")>0){
                        // posts is read as text and parsed again into an array, and each element
                        // is likewise turned back into text and reparsed as an object.
                        JSONArray array = new JSONArray(object.getString("posts"));
                        if(array.length()>0){
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = new JSONObject(array.get(i).toString());
                                // getString throws instead of returning null when a key is
                                // missing, so a post lacking any of the six keys ends the loop
                                // through the catch below. Posts already added stay in movieList,
                                // but the main-thread step is skipped.
                                VideoData video = new VideoData();
                                // Server fields map onto VideoData under different names: postid
                                // to postId, banner to description,
                                // poster to thumbnail, quality to duration. The adapter layout
                                // reads these fields, so change both sides together.
                                if (obj.getString("postid") != null) {
                                    video.postId = obj.getString("postid");
                                }
                                if (obj.getString("title") != null) {
                                    video.title = obj.getString("title");
                                }
                                if (obj.getString("type") != null) {
                                    video.type = obj.getString("type");
                                }
                                if (obj.getString("banner") != null) {
                                    video.description = obj.getString("banner");
                                }
                                if (obj.getString("poster") != null) {
                                    video.thumbnail = obj.getString("poster");
                                }
                                if (obj.getString("quality") != null) {
                                    video.duration = obj.getString("quality");
                                }
                                movieList.add(video);
                            }
                            // The adapter, paging and scroll work touches views, so it runs on the
                            // main thread; the parsing above stays on whatever thread delivered
                            // onSuccess.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A new adapter is built after every successful page over the
                                    // full movieList, so it shows every page loaded so far, not
                                    // only the new one.
                                    adapter = new MovieAdapter(getContext(), movieList, R.layout.layout_item_movies_bookmarked);
                                    adapter.notifyDataSetChanged();
                                    callback.onSuccess();
                                    PagingConfig config = PagingHelper.create(adapter, layoutManager);
                                    config.position = PagingPosition.BOTTOM;


                                    config.onEndListener = new OnEndListener() {
                                        @Override
                                        public void onEnd() {
                                            Message msg = new Message();
                                            msg.what = 2;
                                            // page is raised before the request, so successive end
                                            // events ask for pages 2, 3, 4 and so on.
                                            page = page + 1;

                                                if(page>1){
                                                    // page is at least 2 here, so an ad is shown when it
                                                    // reaches 3, 6, 9 and so on. The request below is
                                                    // sent at once without waiting for the ad, whose
                                                    // callbacks do nothing.
                                                    if (page % 3 == 0){
                                                        final InterstitialManager manager = new InterstitialManager();
                                                        manager.showWithFallback(getActivity(),
                                                                new InterstitialManager.InterstitialCallback() {
                                                                    @Override
                                                                    public void onAdClosed() {
                                                                    }

                                                                    @Override
                                                                    public void onAdSkipped() {
                                                                    }

                                                                    @Override
                                                                    public void onAdOpened() {
                                                                    }
                                                                });
                                                    }

                                                }


                                            loadPage(page, new PageLoadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    // This jumps near the end of the grown list. After
                                                    // two pages of 48 (96 items) it targets position 46;
                                                    // under 50 items, the top.
                                                    recyclerView.y.smoothScrollToPosition(Math.max(0, adapter.getItemCount() - 50));
                                                    recyclerView.y.scrollToPosition(Math.max(0, adapter.getItemCount() - 50));
                                                }
                                            });

                                        }
                                    };
                                    config.onRefreshListener = new OnRefreshListener() {
                                        @Override
                                        public void onRefresh() {
                                            // Refresh empties the list, requests index FIRST_PAGE (0)
                                            // and starts the page counter over.
                                            movieList.clear();
                                            adapter.notifyDataSetChanged();
                                            // page is reset to 1 while index 0 is requested, so
                                            // the next end event raises it to 2 and asks for page
                                            // 2.
                                            page = 1;
                                            loadPage(FIRST_PAGE, new PageLoadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    // With only the first page of 48 loaded, 48 - 50 is
                                                    // negative and Math.max keeps the target at position
                                                    // 0.
                                                    recyclerView.y.smoothScrollToPosition(Math.max(0, adapter.getItemCount() - 50));
                                                    recyclerView.y.scrollToPosition(Math.max(0, adapter.getItemCount() - 50));
                                                }
                                            });
                                        }
                                    };

                                    config.attach(recyclerView, getContext());

                                }
                            });
                        }
                    }

                }catch (Exception e){

                }
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        recyclerView = view.findViewById(R.id.rcData);
         // userId is read before the first loadPage because the request URL is built from it; with
         // no stored id it is empty.
         userId = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).getString("id_user","");

        // A span count of 1 gives a single column. The paging config created in loadPage uses this
        // manager, so it must exist before the load starts.
        layoutManager = new GridLayoutManager(getContext(), 1);
        Random random = new Random();
        // The first load uses page 1 and passes a callback that does nothing, so no scroll follows
        // it.
        loadPage(page, new PageLoadCallback() {
            @Override
            public void onSuccess() {

            }
        });

        return view;
    }
    /**
     * Reports success only; it is invoked on the main thread after movieList has grown and adapter
     * has been rebuilt.
     */
    public interface PageLoadCallback {
        void onSuccess();
    }
}

/*
 * A LinearLayout that holds an app-store row's bound views and fills them from one network
 * request. recyclerView, titleView, descriptionView, bannerImage and loadingView must all be set
 * before load. load uses recyclerView at once and the others in its callback. load attaches a
 * horizontal AppStoreAdapter over the apps list. The response then fills the header views, appends
 * the parsed apps to that same list and notifies the adapter. loadingView.a is called on every
 * outcome.
 */
package app.movies.core.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppStoreAdapter;
import app.ads.ApiClient;
import app.model.ServerInfo;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One app-store row of the home tab. The caller inflates the row into it and binds its views; load
 * fills them from "domain" + "config/app_store.php?key=" + key, which answers
 * {"title","description","banner","apps":[{"title","icon","description","link"}]}, link being the
 * app's package name.
 */
public class AppStoreView extends LinearLayout {
    public LayoutInflater inflater;
    public View rootView;
    public RecyclerView recyclerView;
    public TextView descriptionView;
    public TextView titleView;
    public ImageView bannerImage;
    public ImageView moreButton;
    public AVLoadingIndicatorView loadingView;
    /**
     * Shared with the adapter by reference. Appending here and notifying is how the row's list
     * updates.
     */
    public ArrayList<ServerInfo> apps = new ArrayList<>();

    public AppStoreView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    public void load(final Activity activity, String key, AppStoreListener listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        final AppStoreAdapter adapter = new AppStoreAdapter(getContext(), apps);
        recyclerView.setAdapter(adapter);
        // An unset domain leaves only the relative path, which new URL rejects for lacking a
        // protocol, so the request ends in onError.
        String domain = AppUtils.getPref(activity, Context.MODE_PRIVATE, "domain", "");
        // ApiClient answers on the main looper.
        new ApiClient().request(domain + "config/app_store.php?key=" + key, new ApiClient.LoadCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    titleView.setText(object.optString("title"));
                    descriptionView.setText(object.optString("description"));
                    // The image is only loaded when the response names a banner, so an empty one
                    // leaves the image view as it was.
                    if (!object.optString("banner").isEmpty()) {
                        Glide.with(getContext()).load(object.optString("banner")).into(bannerImage);
                    }
                    // A missing or broken apps array throws into the catch. The header text set
                    // above stays, and the adapter is not notified, even for apps already
                    // appended.
                    JSONArray array = object.getJSONArray("apps");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        ServerInfo app = new ServerInfo();
                        app.title = obj.optString("title");
                        app.icon = obj.optString("icon");
                        app.description = obj.optString("description");
                        // Both store listeners build their links from packageName, so link must
                        // carry the app's package name.
                        app.packageName = obj.optString("link");
                        apps.add(app);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the catch so that it runs both on success and on a parse failure.
                loadingView.a();
            }

            @Override
            public void onError() {
                loadingView.a();
            }
        });
    }

    /** Handed to load by the home tab; it takes no calls. */
    public interface AppStoreListener {
    }
}

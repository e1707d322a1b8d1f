package app.adapters;

import android.content.Intent;
import android.view.View;

import app.model.VideoData;
import com.hd.online.activity.DetailMoviesActivity;

/**
 * Opens the detail screen for a MovieAdapter row. Nothing happens when the item or its title is
 * null.
 */
public class MovieItemClickListener implements View.OnClickListener {
    public final MovieAdapter adapter;
    public final VideoData item;

    public MovieItemClickListener(MovieAdapter adapter, VideoData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item != null && item.title != null) {
            Intent i = new Intent(adapter.context, DetailMoviesActivity.class);
            // Extra keys differ from field names: postId goes as "id", year as
            // "description", duration as "quality". The receiving screen is
            // addressed only by these keys.
            i.putExtra("id", item.postId);
            i.putStringArrayListExtra("server", item.servers);
            i.putExtra("link", item.link);
            i.putExtra("title", item.title);
            i.putExtra("banner", item.banner);
            i.putExtra("poster", item.thumbnail);
            i.putExtra("description", item.year);
            i.putExtra("views", item.views);
            i.putExtra("rate", item.rate);
            i.putExtra("type", item.type);
            i.putExtra("quality", item.duration);
            // Episode lists are sent only when titles exist, and slugs always go together with
            // them.
            if (item.episodeTitles != null) {
                i.putStringArrayListExtra("eptitle", item.episodeTitles);
                i.putStringArrayListExtra("epslug", item.episodeSlugs);
            }
            // NEW_TASK lets startActivity work when adapter.context is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(i);
        }
    }
}

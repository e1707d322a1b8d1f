package app.adapters;

import android.content.Intent;
import android.view.View;

import app.model.VideoData;
import com.hd.online.activity.DetailMoviesActivity;

/**
 * Same extras as MovieItemClickListener, but for MovieAdapter2 rows, and the detail screen opens
 * even when title is null.
 */
public class RelatedMovieClickListener implements View.OnClickListener {
    public final MovieAdapter2 adapter;
    public final VideoData item;

    public RelatedMovieClickListener(MovieAdapter2 adapter, VideoData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item != null) {
            Intent i = new Intent(adapter.context, DetailMoviesActivity.class);
            // Extra keys differ from field names: postId goes as "id", year as
            // "description", duration as "quality".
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

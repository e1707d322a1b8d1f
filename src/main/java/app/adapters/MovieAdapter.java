/*
 * Binds VideoData into RecyclerView rows: onCreateViewHolder inflates the layout given to the
 * constructor, MovieHolder caches its poster, title, episode and description views, and
 * onBindViewHolder fills them and attaches a MovieItemClickListener for that item. Only the
 * episode label is both set and hidden per row; poster, title and year are written only when
 * non-null.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoData;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.quick.mycalculator.R;

import java.util.ArrayList;

/**
 * Binds VideoData rows into the caller-chosen layoutResId. year is shown as the description.
 */
public class MovieAdapter extends RecyclerView.Adapter {

    public ArrayList<VideoData> movies = new ArrayList<>();
    public Context context;
    /**
     * Default layout; the only constructor replaces it with the caller's value.
     */
    public int layoutResId = R.layout.layout_item_movies;

    public MovieAdapter(Context context, ArrayList<VideoData> movies, int layoutResId) {
        this.movies = movies;
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MovieHolder viewHolder = (MovieHolder) holder;
        final VideoData item = movies.get(position);
        try {
            // Set on every bind so a recycled row opens the item it now shows.
            viewHolder.rootView.setOnClickListener(new MovieItemClickListener(this, item));
            if (item.thumbnail != null) {
                Glide.with(context).load(item.thumbnail).override(500, 800).into(viewHolder.posterImage);
            }

            if (item.duration != null) {
                // For "tvshows" every "Episode" in duration is removed and one prefix added back,
                // so "Episode 5" becomes "Episode  5" (the original space stays); other types show
                // duration as it is.
                if ("tvshows".equals(item.type)) {
                    viewHolder.episodeText.setText("Episode " + item.duration.replaceAll("Episode", ""));
                } else {
                    viewHolder.episodeText.setText(item.duration);
                }
                // Shown only when duration is present; otherwise hidden, as the layout starts.
                viewHolder.episodeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.episodeText.setVisibility(View.GONE);
            }

            if (item.title != null) {
                viewHolder.titleText.setText(item.title.replaceAll("&#8217;", "'").replaceAll("&#8211;", "-"));
            }

            if (item.year != null) {
                try {
                    viewHolder.descriptionText.setText(item.year);
                } catch (Exception ignored) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) AppUtils.inflate(parent, R.layout.layout_item_movies, parent, false);
        // The holder is built on layoutResId, so that layout must contain imgBanner, tvTitle,
        // tvEpisode and tvDescription; a missing id leaves the field null and binding then fails
        // inside the try.
        view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new MovieHolder(view);
    }

    public class MovieHolder extends RecyclerView.ViewHolder {
        public ImageView posterImage;
        public TextView titleText, descriptionText, episodeText;
        public ViewGroup rootView;

        public MovieHolder(ViewGroup itemView) {
            super(itemView);
            rootView = itemView;
            posterImage = itemView.findViewById(R.id.imgBanner);
            titleText = itemView.findViewById(R.id.tvTitle);
            episodeText = itemView.findViewById(R.id.tvEpisode);
            descriptionText = itemView.findViewById(R.id.tvDescription);
            LinearLayout layoutItem = itemView.findViewById(R.id.layout_item);
        }
    }
}

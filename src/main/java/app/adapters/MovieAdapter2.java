/*
 * Binds VideoData items into rows of a caller-chosen layout: a thumbnail loaded with Glide, a
 * title, a year line and an episode or duration line. Shared preferences named after the package
 * decide whether thumbnails are blurred. Items whose postId is "-1" become ad banner slots instead
 * of movie rows. A tap on a row goes to a RelatedMovieClickListener built with this adapter and
 * the item.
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

import com.bumptech.glide.Glide;
import com.quick.mycalculator.R;

import java.util.ArrayList;

import app.model.VideoData;
import app.views.AdBannerView;

public class MovieAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<VideoData> movies = new ArrayList<>();
    /**
     * Default row layout; the constructor always overwrites it with its layout argument, which
     * onCreateViewHolder inflates.
     */
    public int layoutId = R.layout.layout_item_movies;

    /**
     * The list is kept by reference, and context is kept because binding reads preferences and
     * starts Glide loads with it.
     */
    public MovieAdapter2(Context context, ArrayList<VideoData> movies, int layout) {

        this.movies = movies;
        this.context = context;
        layoutId = layout;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        VideoData movie = movies.get(position);

        try {


            // With a null thumbnail no image request is made for this row.
            if (movie.thumbnail != null) {

                // Blur applies only when the "blur" preference is the string "1" and "authen" is
                // false; for example, blur "1" with authen true loads the plain image.
                Boolean owner = context.getSharedPreferences(context.getPackageName(), 0).getBoolean("authen", false);
                if (context.getSharedPreferences(context.getPackageName(), 0).getString("blur", "0").equals("1") && !owner) {
                    Glide.with(context).load(movie.thumbnail).transform(new BlurTransformation(context)).into(movieViewHolder.banner);
                } else {
                    Glide.with(context).load(movie.thumbnail).into(movieViewHolder.banner);
                }

            }


            if (movie.duration != null) {
                // For "tvshows" the word is stripped and then prefixed again: "3" shows as
                // "Episode 3", and "Episode 3" shows as "Episode  3" with two spaces.
                if ("tvshows".equals(movie.type)) {
                    movieViewHolder.episode.setText("Episode " + movie.duration.replaceAll("Episode", ""));

                } else {
                    movieViewHolder.episode.setText(movie.duration);

                }
                // Visibility is set in both branches because holders are reused: a row without a
                // duration must hide a view that an earlier item left visible.
                movieViewHolder.episode.setVisibility(View.VISIBLE);


            } else {
                movieViewHolder.episode.setVisibility(View.GONE);
            }

            if (movie.title != null) {

                // Replaces two HTML numeric entities with plain characters, so "Rock&#8217;s Story
                // &#8211; Part 2" becomes "Rock's Story - Part 2".
                movieViewHolder.title.setText(movie.title.replaceAll("&#8217;", "'").replaceAll("&#8211;", "-"));

            }


            // The year goes into the description view, and a failure here is ignored on its own so
            // the rest of the row still binds.
            if (movie.year != null) {
                try {
                    movieViewHolder.description.setText(movie.year);
                } catch (Exception ignored) {
                }
            }


            // A postId of "-1" marks an ad slot. The item layout is emptied and replaced by a newly
            // loaded banner, so its holder is never recycled for a movie row.
            if (movie.postId.equals("-1")) {
                movieViewHolder.setIsRecyclable(false);
                AdBannerView adBannerView = new AdBannerView(context);
                adBannerView.loadAd();
                // Clearing the child views first leaves the banner alone in the row; a new banner
                // is created and loaded each time this position is bound.
                movieViewHolder.itemLayout.removeAllViews();
                movieViewHolder.itemLayout.addView(adBannerView);
            }

            // The listener goes on the root container, so the whole row is clickable, ad slots
            // included.
            movieViewHolder.root.setOnClickListener(new RelatedMovieClickListener(this, movie));

        } catch (Exception e) {
            // An exception above, such as one from a null postId, is printed, and the remaining
            // steps for this row are skipped, including the click listener.
            e.printStackTrace();
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        //Inflate the layout, initialize the View Holder

        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_movies, parent, false);

        // The row comes from layoutId, so the same adapter can serve different item layouts.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new MovieViewHolder(v);
    }


    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup root;
        public ImageView banner;
        public TextView title;
        public TextView description;
        public TextView episode;
        public LinearLayout itemLayout;

        public MovieViewHolder(ViewGroup container) {
            super(container);
            this.root = container;
            // Ids are looked up in whichever layout was inflated; a layout without one of them
            // leaves that field null, and binding it then throws into the catch.
            this.banner = container.findViewById(R.id.imgBanner);
            this.title = container.findViewById(R.id.tvTitle);
            this.episode = container.findViewById(R.id.tvEpisode);
            this.description = container.findViewById(R.id.tvDescription);
            this.itemLayout = container.findViewById(R.id.layout_item);
        }
    }
}

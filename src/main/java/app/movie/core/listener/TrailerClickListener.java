/*
 * Reads movieInfo from the activity at click time, so the same listener works both before and
 * after the post loads.
 */
package app.movie.core.listener;

import android.view.View;
import android.widget.Toast;

import com.hd.online.activity.DetailMoviesActivity;

/**
 * Opens the trailer of the loaded movie; before the post has loaded it asks the user to wait.
 */
public class TrailerClickListener implements View.OnClickListener {
    public final DetailMoviesActivity activity;

    public TrailerClickListener(DetailMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.movieInfo == null) {
            Toast.makeText(activity, "Please waiting...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Square brackets are stripped before openTrailer gets the text, e.g. "[abc]" becomes
        // "abc".
        activity.openTrailer(activity.movieInfo.trailer.replaceAll("\\[", "").replaceAll("]", ""));
    }
}

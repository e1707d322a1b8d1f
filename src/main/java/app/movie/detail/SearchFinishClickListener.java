/*
 * Closes the SearchActivity it was created with when the attached view is clicked.
 */
package app.movie.detail;

import android.view.View;

import com.hd.online.activity.SearchActivity;

public class SearchFinishClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchFinishClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

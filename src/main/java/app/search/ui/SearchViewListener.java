/*
 * Implements MoviesLoadCallback with empty success and failure handlers, and the constructor does
 * not keep the fragment it is given.
 */
package app.search.ui;

import com.hd.online.ui.searh.SearchFragment;
import com.hd.online.view.MoviesViews;

public class SearchViewListener implements MoviesViews.MoviesLoadCallback {
    public SearchViewListener(SearchFragment fragment) {
    }

    @Override
    public void onSuccess()
    {}

    @Override
    public void onFailure() {

    }
}

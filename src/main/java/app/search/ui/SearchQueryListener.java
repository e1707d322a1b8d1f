/*
 * Sends a non-blank query to SearchActivity in the same "id" extra that CategoryClickListener
 * fills with a category value.
 */
package app.search.ui;

import android.content.Intent;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.hd.online.activity.SearchActivity;
import com.hd.online.ui.searh.SearchFragment;

/**
 * Opens the listing for a submitted query; an empty query opens nothing.
 */
public class SearchQueryListener implements AutoCompleteSearchView.OnQueryTextListener {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Whitespace-only text counts as empty and starts nothing. The trimmed text is what gets
        // sent, e.g. " drama " goes as "drama".
        if (query.trim().isEmpty()) {
            return false;
        }
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        intent.putExtra("id", query.trim());
        fragment.startActivity(intent);
        return true;
    }
}

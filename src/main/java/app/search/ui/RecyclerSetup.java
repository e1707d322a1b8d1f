/*
 * Runnable that sets up the search fragment's category list as a horizontal RecyclerView with
 * nested scrolling turned off, backed by a new CategoryAdapter over the given items. It changes
 * views, so it must run on the main thread once the fragment's categoryRecyclerView exists.
 */
package app.search.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CategoryAdapter;

import com.hd.online.ui.searh.SearchFragment;

import java.util.ArrayList;

public class RecyclerSetup implements Runnable {
    public final SearchFragment fragment;
    public final ArrayList items;

    public RecyclerSetup(SearchFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                fragment.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        );
        fragment.categoryRecyclerView.setLayoutManager(linearLayoutManager);

        CategoryAdapter categoryAdapter = new CategoryAdapter(fragment.getContext(), items);
        categoryAdapter.notifyDataSetChanged();
        fragment.categoryRecyclerView.setAdapter(categoryAdapter);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout on content updates.
        fragment.categoryRecyclerView.setHasFixedSize(true);
        fragment.categoryRecyclerView.setNestedScrollingEnabled(false);
    }
}

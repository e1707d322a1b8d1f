/*
 * Click handler for a category chip. It starts SearchActivity from the adapter's context, passing
 * the chip's value in the "id" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.model.KeyValue;
import com.hd.online.activity.SearchActivity;

/**
 * Opens the listing of a CategoryAdapter chip: its value is the category id.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final KeyValue category;

    public CategoryClickListener(CategoryAdapter adapter, KeyValue category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SearchActivity.class);
        // SearchQueryListener fills this same "id" extra with typed search text, so SearchActivity
        // receives either a category value or a query here.
        intent.putExtra("id", category.value);
        adapter.context.startActivity(intent);
    }
}

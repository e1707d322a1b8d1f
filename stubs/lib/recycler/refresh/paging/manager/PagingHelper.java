// Paging helper of the RefreshRecyclerView stand-in: builds the paging config for an adapter and its layout manager.
package lib.recycler.refresh.paging.manager;

import androidx.recyclerview.widget.RecyclerView;

public class PagingHelper {
    public static PagingConfig create(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        PagingConfig config = new PagingConfig();
        config.adapter = adapter;
        config.layoutManager = layoutManager;
        return config;
    }
}

// Paging helper of the RefreshRecyclerView stand-in: attach shows the adapter in the list and hands it the listeners.
package lib.recycler.refresh.paging.manager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lib.recycler.refresh.paging.listener.OnEndListener;
import lib.recycler.refresh.paging.listener.OnRefreshListener;
import space.sye.z.library.RefreshRecyclerView;

public class PagingConfig {
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public PagingPosition position;
    public OnEndListener onEndListener;
    public OnRefreshListener onRefreshListener;

    public void attach(RefreshRecyclerView view, Context context) {
        view.config = this;
        view.y.setLayoutManager(layoutManager);
        if (view.y.getAdapter() != adapter) {
            view.setAdapter(adapter);
        }
    }
}

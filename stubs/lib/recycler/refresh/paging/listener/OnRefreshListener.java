// Paging helper of the RefreshRecyclerView stand-in: called when the list is pulled down at its top.
package lib.recycler.refresh.paging.listener;

public interface OnRefreshListener {
    void onRefresh();
}

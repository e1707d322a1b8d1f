// Paging helper of the RefreshRecyclerView stand-in: called when the list is scrolled to its end.
package lib.recycler.refresh.paging.listener;

public interface OnEndListener {
    void onEnd();
}

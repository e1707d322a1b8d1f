// Paging helper of the RefreshRecyclerView stand-in: where the next page is loaded.
package lib.recycler.refresh.paging.manager;

public enum PagingPosition {
    BOTTOM
}

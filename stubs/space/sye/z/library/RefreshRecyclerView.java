// Stand-in for the RefreshRecyclerView library (space.sye.z): a RecyclerView (field y) whose end of list calls onEnd and whose pull down at the top calls onRefresh.
package space.sye.z.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import lib.recycler.refresh.paging.manager.PagingConfig;

public class RefreshRecyclerView extends FrameLayout {
    public RecyclerView y;
    public PagingConfig config;
    public int endItemCount = -1;
    public float downY;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        y = new RecyclerView(context);
        addView(y, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        y.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = y.getAdapter() == null ? 0 : y.getAdapter().getItemCount();
                // Once per list size, so a page that adds nothing ends the paging.
                if (config != null && config.onEndListener != null && count > 0 && count != endItemCount && !y.canScrollVertically(1)) {
                    endItemCount = count;
                    config.onEndListener.onEnd();
                }
            }
        });
        y.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && config != null && config.onRefreshListener != null
                        && !y.canScrollVertically(-1) && event.getY() - downY > 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    config.onRefreshListener.onRefresh();
                }
                return false;
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        y.setAdapter(adapter);
    }
}

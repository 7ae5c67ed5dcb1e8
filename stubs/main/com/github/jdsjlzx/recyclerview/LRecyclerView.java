package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Replacement for jdsjlzx LRecyclerView: a RecyclerView that refreshes when pulled down at its top,
 * asks for more when scrolled to its end, and shows an empty view while its adapter has no rows.
 */
public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true, loading, noMore;
    private View emptyView;
    private float downY;
    int[] headerColors, footerColors;
    String[] footerHints;
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override public void onChanged() { checkEmpty(); }
        @Override public void onItemRangeInserted(int start, int count) { checkEmpty(); }
        @Override public void onItemRangeRemoved(int start, int count) { checkEmpty(); }
    };

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(emptyObserver);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(emptyObserver);
        checkEmpty();
    }

    private void checkEmpty() {
        Adapter adapter = getAdapter();
        if (emptyView == null || adapter == null) return;
        if (adapter instanceof LRecyclerViewAdapter) adapter = ((LRecyclerViewAdapter) adapter).getInnerAdapter();
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; }

    /** Starts over: clears the loading and no-more states and calls the refresh listener. */
    public void refresh() {
        loading = noMore = false;
        if (refreshListener != null) refreshListener.onRefresh();
    }

    /** Ends the running refresh or load-more, so the next scroll to the end may load again. */
    public void refreshComplete(int pageSize) {
        loading = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    /**
     * These colours and the footer hints are only stored: nothing here draws a refresh header or
     * loading footer, while the library shows both views in them.
     */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        headerColors = new int[]{indicatorColor, hintColor, backgroundColor};
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerColors = new int[]{indicatorColor, hintColor, backgroundColor};
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        footerHints = new String[]{loading, noMore, noNetwork};
    }

    /**
     * A pull refresh here fires only on release after a downward drag of more than 60 dp at the
     * top, with no header shown, where the library draws a refresh header while pulling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && !canScrollVertically(-1)
                && e.getRawY() - downY > 60 * getResources().getDisplayMetrics().density) {
            refresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state == SCROLL_STATE_IDLE && loadMoreListener != null && !loading && !noMore && lm != null
                && lm.getChildCount() < lm.getItemCount() && !canScrollVertically(1)) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}

package com.github.jdsjlzx.interfaces;

/** Replacement for the jdsjlzx LRecyclerView load-more callback. */
public interface OnLoadMoreListener {
    void onLoadMore();
}

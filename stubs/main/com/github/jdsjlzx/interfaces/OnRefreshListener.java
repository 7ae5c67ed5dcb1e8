package com.github.jdsjlzx.interfaces;

/** Replacement for the jdsjlzx LRecyclerView pull-to-refresh callback. */
public interface OnRefreshListener {
    void onRefresh();
}

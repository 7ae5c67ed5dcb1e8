/*
 * On pull-to-refresh, empties both the activity's message list and the adapter, redraws, and
 * restarts paging at page 1.
 */
package com.selvelix.trafficmove.ui.activity;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class MessageRefreshListener implements OnRefreshListener {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.messageList.clear();
        this.activity.adapter.clearItems();
        this.activity.wrapperAdapter.notifyDataSetChanged();
        // Static, so resetting it makes the load-more check compare from zero against the fresh
        // total.
        MessageActivity.loadedCount = 0;
        this.activity.pageNum = 1;
        this.activity.requestPage(this.activity.pageNum);
    }
}

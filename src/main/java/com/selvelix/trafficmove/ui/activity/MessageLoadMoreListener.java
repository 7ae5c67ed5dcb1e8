/*
 * Fetches the next page of messages when the list reaches its end, until the static loadedCount
 * reaches totalCount.
 */
package com.selvelix.trafficmove.ui.activity;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class MessageLoadMoreListener implements OnLoadMoreListener {
    final MessageActivity activity;

    MessageLoadMoreListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onLoadMore() {
        this.activity.mRecyclerView.refreshComplete(10);
        // Example: with 20 of 35 loaded, the next page is requested; at 35 of 35, the list is
        // marked as having no more.
        if (MessageActivity.loadedCount < MessageActivity.totalCount) {
            this.activity.pageNum++;
            this.activity.requestPage(this.activity.pageNum);
            return;
        }
        this.activity.mRecyclerView.setNoMore(true);
    }
}

/*
 * Pull-to-refresh resets LowVoltageActivity to a fresh first page: it empties the messages and
 * adapter, redraws, zeroes the static loadedCount so load-more compares from scratch, then
 * requests page 1.
 */
package com.selvelix.trafficmove.ui.activity;

class LowVoltageRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {

    LowVoltageRefreshListener(LowVoltageActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        this.activity.messages.clear();
        this.activity.messageAdapter.clearItems();
        this.activity.recyclerAdapter.notifyDataSetChanged();
        LowVoltageActivity.loadedCount = 0;
        this.activity.pageNum = 1;
        this.activity.requestData(this.activity.pageNum);
    }

    final LowVoltageActivity activity;
}

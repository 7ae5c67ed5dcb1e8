/*
 * Handles the list's load-more event: it requests the next LowVoltageActivity page while the
 * static loadedCount is below totalCount, and otherwise tells the list there is no more data.
 */
package com.selvelix.trafficmove.ui.activity;

class LowVoltageLoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    LowVoltageLoadMoreListener(LowVoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.mRecyclerView.refreshComplete(10);
        if (LowVoltageActivity.loadedCount < LowVoltageActivity.totalCount) {
            this.activity.pageNum = (this.activity.pageNum + 1);
            this.activity.requestData(this.activity.pageNum);
        } else {
            this.activity.mRecyclerView.setNoMore(true);
        }
    }

    final LowVoltageActivity activity;
}

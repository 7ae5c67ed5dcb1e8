/*
 * On load-more, requests the next page of videos while the static currentCounter is below the
 * activity's total, and otherwise marks the list as having no more data.
 */
package com.selvelix.trafficmove.ui.activity;

class PreviewListLoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    PreviewListLoadMoreListener(PreviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (PreviewListActivity.currentCounter < this.activity.total) {
            this.activity.pageNum = (this.activity.pageNum + 1);
            this.activity.requestVideoPage(this.activity.dataExtra, this.activity.pageNum);
        } else {
            this.activity.mRecyclerView.setNoMore(true);
        }
    }

    final PreviewListActivity activity;
}

/*
 * Pull-to-refresh restarts PreviewListActivity's paging: currentCounter (static) and pushCount go
 * to 0, the video list and adapter are emptied, and page 1 is requested with the same dataExtra.
 */
package com.selvelix.trafficmove.ui.activity;

class PreviewListRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    PreviewListRefreshListener(PreviewListActivity activity) {
        this.activity = activity;
    }


    public void onRefresh() {
        PreviewListActivity.currentCounter = 0;
        this.activity.videoList.clear();
        this.activity.adapter.clearItems();
        this.activity.pageNum = 1;
        this.activity.pushCount = 0;
        this.activity.requestVideoPage(this.activity.dataExtra, this.activity.pageNum);
    }

    final PreviewListActivity activity;
}

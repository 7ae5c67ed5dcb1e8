/*
 * Pull-to-refresh handler that restarts paging at page 1. It zeros the static loadedCount, empties
 * both the activity's photo list and the adapter, then requests the first page. Resetting
 * loadedCount together with the lists keeps the load-more check against total from using a stale
 * count.
 */
package com.selvelix.trafficmove.ui.activity;

class PhotographRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    final  PhotographMainListActivity activity;

    PhotographRefreshListener(PhotographMainListActivity photographMainListActivity) {
        this.activity = photographMainListActivity;
    }

    @Override
    public void onRefresh() {
        //刷新请求第一页的数据
        PhotographMainListActivity.loadedCount = 0;
        activity.photoList.clear();
        activity.photoAdapter.clearItems();
        activity.currentPage = 1;
        activity.requestPhotoList(activity.currentPage);
    }
}

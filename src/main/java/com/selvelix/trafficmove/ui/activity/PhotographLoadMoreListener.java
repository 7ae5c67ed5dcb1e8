/*
 * Load-more handler for PhotographMainListActivity. While the static loadedCount is below the
 * activity's total it requests the next page; otherwise it tells the list there is nothing more to
 * load.
 */
package com.selvelix.trafficmove.ui.activity;

class PhotographLoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    final  PhotographMainListActivity activity;

    PhotographLoadMoreListener(PhotographMainListActivity photographMainListActivity) {
        this.activity = photographMainListActivity;
    }

    @Override
    public void onLoadMore() {
        if (PhotographMainListActivity.loadedCount < activity.total) {
            // currentPage is advanced before the request, so after page 1 a load-more asks for
            // page 2.
            activity.currentPage++;
            activity.requestPhotoList(activity.currentPage);
        } else {
            activity.mRecyclerView.setNoMore(true);
        }
    }
}

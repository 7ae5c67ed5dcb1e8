/*
 * Load-more handler for MileageActivity that never fetches another page. It ends the loading
 * footer and marks the list as having no more items.
 */
package com.selvelix.trafficmove.ui.activity;

class MileageLoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
    final  MileageActivity activity;

    MileageLoadMoreListener(MileageActivity mileageActivity) {
        this.activity = mileageActivity;
    }

    @Override
    public void onLoadMore() {
        activity.mRecyclerView.refreshComplete(10);
        activity.mRecyclerView.setNoMore(true);
    }
}

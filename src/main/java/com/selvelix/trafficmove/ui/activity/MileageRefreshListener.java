/*
 * Pull-to-refresh handler that reloads MileageActivity's list through refreshList, then ends the
 * refresh indicator straight away.
 */
package com.selvelix.trafficmove.ui.activity;

class MileageRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    final  MileageActivity activity;

    MileageRefreshListener(MileageActivity mileageActivity) {
        this.activity = mileageActivity;
    }

    @Override
    public void onRefresh() {
        activity.refreshList();
        activity.mRecyclerView.refreshComplete(10);
    }
}

package com.selvelix.trafficmove.ui.activity;

/**
 * Pull-to-refresh handler for the mileage list. It reloads the list through the activity.
 */
class MileageRefreshListener implements c.c.a.b.g_2 {
    final  MileageActivity activity;

    MileageRefreshListener(MileageActivity mileageActivity) {
        this.activity = mileageActivity;
    }

    @Override
    public void onRefresh() {
        activity.refreshList();
        activity.mRecyclerView.a(10);
    }
}

package com.selvelix.trafficmove.ui.activity;

/**
 * Load-more handler for the mileage list. It makes no data request of its own.
 */
class MileageLoadMoreListener implements c.c.a.b.e_2 {
    final  MileageActivity activity;

    MileageLoadMoreListener(MileageActivity mileageActivity) {
        this.activity = mileageActivity;
    }

    @Override
    public void a() {
        activity.mRecyclerView.a(10);
        activity.mRecyclerView.b(true);
    }
}

/*
 * Pull-to-refresh handler for CardInfoActivity that redraws the adapter, asks the presenter to
 * refresh the car serial number, then ends the refresh indicator.
 */
package com.selvelix.trafficmove.ui.activity;

class CardInfoRefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
    final  CardInfoActivity activity;

    CardInfoRefreshListener(CardInfoActivity cardInfoActivity) {
        this.activity = cardInfoActivity;
    }

    @Override
    public void onRefresh() {
        activity.refreshAdapter();
        activity.presenter.refreshCarSerNo();
        // Called right after the request is made, not from any presenter callback.
        activity.mRecyclerView.refreshComplete(100);
    }
}

package com.selvelix.trafficmove.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for the main screen's card list.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MainActivity activity;

    RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.homePresenter.requestCardDetails();
        // The spinner is hidden right away, without waiting for the card details request to
        // finish.
        activity.srl.setRefreshing(false);
    }
}

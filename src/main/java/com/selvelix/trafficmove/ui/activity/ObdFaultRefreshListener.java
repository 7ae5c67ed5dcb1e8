package com.selvelix.trafficmove.ui.activity;

import core.common.adapter.base.SwipeRefreshListener;

class ObdFaultRefreshListener implements SwipeRefreshListener {

  final ObdFaultActivity obdFaultActivity;

  ObdFaultRefreshListener(ObdFaultActivity obdFaultActivity) {
    this.obdFaultActivity = obdFaultActivity;
  }

  @Override
  public void onRefresh() {
    // The adapter is reset before the new request is issued.
    obdFaultActivity.refreshAdapter();
    obdFaultActivity.requestData();
    obdFaultActivity.mRecyclerView.a(100);
  }
}

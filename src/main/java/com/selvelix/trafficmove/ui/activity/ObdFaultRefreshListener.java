/*
 * On pull-to-refresh, redraws the fault list, asks the activity to request its data, then ends the
 * refresh indicator through refreshComplete(100).
 */
package com.selvelix.trafficmove.ui.activity;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class ObdFaultRefreshListener implements OnRefreshListener {

  final ObdFaultActivity obdFaultActivity;

  ObdFaultRefreshListener(ObdFaultActivity obdFaultActivity) {
    this.obdFaultActivity = obdFaultActivity;
  }

  @Override
  public void onRefresh() {
    obdFaultActivity.refreshAdapter();
    obdFaultActivity.requestData();
    obdFaultActivity.mRecyclerView.refreshComplete(100);
  }
}

/*
 * Click handler that closes StartScanActivity by calling finish() on the activity given to its
 * constructor.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class StartScanCloseListener implements View.OnClickListener {
  final StartScanActivity activity;

  StartScanCloseListener(StartScanActivity startScanActivity) {
    this.activity = startScanActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}

/*
 * Click handler that closes PhotographActivity by calling finish() on the activity passed to its
 * constructor.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class PhotographCloseListener implements View.OnClickListener {
  final PhotographActivity activity;

  PhotographCloseListener(PhotographActivity photographActivity) {
    this.activity = photographActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}

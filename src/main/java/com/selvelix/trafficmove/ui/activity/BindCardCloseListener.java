/*
 * Click handler that closes BindCardActivity by calling finish() on the activity given to its
 * constructor.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class BindCardCloseListener implements View.OnClickListener {
  final BindCardActivity activity;

  BindCardCloseListener(BindCardActivity bindCardActivity) {
    this.activity = bindCardActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}

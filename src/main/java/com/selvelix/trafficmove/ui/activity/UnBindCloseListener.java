/*
 * Click handler that closes UnBindActivity by calling finish() on the activity given to its
 * constructor.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class UnBindCloseListener implements View.OnClickListener {
  final UnBindActivity activity;

  UnBindCloseListener(UnBindActivity unBindActivity) {
    this.activity = unBindActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}

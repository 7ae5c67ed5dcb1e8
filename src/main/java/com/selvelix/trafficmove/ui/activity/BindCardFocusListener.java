/*
 * Shows the activity's cardNumWatcher when the watched view gains focus and hides it when focus is
 * lost.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class BindCardFocusListener implements View.OnFocusChangeListener {
  final BindCardActivity activity;

  BindCardFocusListener(BindCardActivity bindCardActivity) {
    this.activity = bindCardActivity;
  }

  @Override
  public void onFocusChange(View view, boolean z) {
    // z is true when the view has just gained focus.
    if (z) {
      this.activity.cardNumWatcher.show();
    } else {
      this.activity.cardNumWatcher.hide();
    }
  }
}

/*
 * Touch handler that puts the activity's cardNumWatcher in place of the system keyboard: on each
 * touch it disables the system keyboard, shows the watcher and hides any active soft input.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selvelix.trafficmove.utils.Logger;

class BindCardTouchListener implements View.OnTouchListener {
  final BindCardActivity activity;

  BindCardTouchListener(BindCardActivity bindCardActivity) {
    this.activity = bindCardActivity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    Logger.warn("keyboardUtil onTouch");
    this.activity.cardNumWatcher.disableSystemKeyboard();
    this.activity.cardNumWatcher.show();
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
    if (imm.isActive()) {
      imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
    // Returning false leaves the touch unconsumed, so the view still runs its own touch handling.
    return false;
  }
}

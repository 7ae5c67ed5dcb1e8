/*
 * Debounced click handler that passes the clicked view to RegisterActivity.setRegister.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;
  final RegisterActivity activity;

  RegisterSubmitListener(RegisterActivity_ViewBinding viewBinding, RegisterActivity registerActivity) {
    this.binding = viewBinding;
    this.activity = registerActivity;
  }

  /**
   * Invoked by the debouncing base class, so rapid repeat taps are filtered out before
   * setRegister.
   */
  @Override
  public void doClick(View view) {
    this.activity.setRegister(view);
  }
}

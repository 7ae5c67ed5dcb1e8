package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as LoginRegisterClickListener, for a second view. Repeat clicks are debounced before
 * setClick runs.
 */
class LoginForgetClickListener extends DebouncingOnClickListener {
  LoginForgetClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.setClick(view);
  }

  private final LoginActivity_ViewBinding binding;

  private final LoginActivity activity;
}

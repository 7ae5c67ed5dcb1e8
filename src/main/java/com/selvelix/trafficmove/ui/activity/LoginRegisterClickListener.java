/*
 * Passes each click on its view to LoginActivity.setClick with the clicked view; the Butter Knife
 * base class debounces rapid repeat clicks before setClick runs.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
  LoginRegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.setClick(view);
  }

  private final LoginActivity_ViewBinding binding;

  private final LoginActivity activity;
}

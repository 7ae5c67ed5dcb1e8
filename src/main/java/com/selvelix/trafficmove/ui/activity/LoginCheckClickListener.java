/*
 * Passes each click that DebouncingOnClickListener lets through to LoginActivity.setClick, handing
 * over the clicked view so setClick can branch on its id.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCheckClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginCheckClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setClick(view);
  }
}

/*
 * Debounced click handler that hands the clicked view to MainMapActivity.setClick.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMapClickListenerB extends DebouncingOnClickListener {
  final MainMapActivity_ViewBinding binding;
  final MainMapActivity activity;

  MainMapClickListenerB(MainMapActivity_ViewBinding viewBinding, MainMapActivity mainMapActivity) {
    this.binding = viewBinding;
    this.activity = mainMapActivity;
  }

  /**
   * The debouncing base class calls doClick in place of onClick, dropping rapid repeat clicks.
   */
  @Override
  public void doClick(View view) {
    this.activity.setClick(view);
  }
}

/*
 * Debounced click handler that calls PreviewListActivity.setDeleteBtnClick, ignoring which view
 * was clicked.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewListDeleteListener extends DebouncingOnClickListener {
  final PreviewListActivity_ViewBinding binding;
  final PreviewListActivity activity;

  PreviewListDeleteListener(PreviewListActivity_ViewBinding viewBinding, PreviewListActivity previewListActivity) {
    this.binding = viewBinding;
    this.activity = previewListActivity;
  }

  /**
   * The debouncing base class calls doClick in place of onClick, so rapid repeat taps are dropped.
   */
  @Override
  public void doClick(View view) {
    this.activity.setDeleteBtnClick();
  }
}

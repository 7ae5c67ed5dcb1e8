/*
 * Passes each click on its view to PreviewActivity.setBtnOnClick; the ButterKnife debouncing base
 * class filters out rapid repeat taps before doClick runs.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewRightListClickListener extends DebouncingOnClickListener {
  final PreviewActivity_ViewBinding binding;

  final PreviewActivity activity;

  PreviewRightListClickListener(PreviewActivity_ViewBinding binding, PreviewActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setBtnOnClick(view);
  }
}

/*
 * Debounced click handler that forwards the clicked view to Photograph010Activity.setClicks and
 * keeps a reference to the activity's view binding.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Photograph010SetClicksListenerG extends DebouncingOnClickListener {
  final Photograph010Activity_ViewBinding binding;
  final Photograph010Activity activity;

  Photograph010SetClicksListenerG(Photograph010Activity_ViewBinding viewBinding, Photograph010Activity photograph010Activity) {
    this.binding = viewBinding;
    this.activity = photograph010Activity;
  }

  /**
   * Reached through the debouncing base class, so quick repeat taps are filtered out before
   * setClicks runs.
   */
  @Override
  public void doClick(View view) {
    this.activity.setClicks(view);
  }
}

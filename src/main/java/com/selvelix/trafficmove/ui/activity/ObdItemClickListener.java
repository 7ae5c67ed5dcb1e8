/*
 * Forwards each click on its view to ObdActivity.setItemClick, passing the clicked view; rapid
 * repeat clicks are debounced by the Butter Knife base class.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ObdItemClickListener extends DebouncingOnClickListener {
  ObdItemClickListener(ObdActivity_ViewBinding binding, ObdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.setItemClick(view);
  }

  private final ObdActivity_ViewBinding binding;

  private final ObdActivity activity;
}

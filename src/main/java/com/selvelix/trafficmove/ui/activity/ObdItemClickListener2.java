/*
 * Same forwarding to ObdActivity.setItemClick for another bound view, so both views reach one
 * handler that receives the clicked view; repeat clicks are debounced.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ObdItemClickListener2 extends DebouncingOnClickListener {
  ObdItemClickListener2(ObdActivity_ViewBinding binding, ObdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.setItemClick(view);
  }

  private final ObdActivity_ViewBinding binding;

  private final ObdActivity activity;
}

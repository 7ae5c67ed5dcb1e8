/*
 * Binds MileageActivity's title view, list and empty view, and sends clicks on the empty view to
 * getData with the clicked view. The empty view is also kept in a private field, so unbind can
 * remove its listener after it nulls the activity's fields. Unbinding twice throws
 * IllegalStateException.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class MileageActivity_ViewBinding implements Unbinder {
  private MileageActivity target;

  private View viewEmpty;

  @android.support.annotation.UiThread
  public MileageActivity_ViewBinding(MileageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public MileageActivity_ViewBinding(final MileageActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view' and method 'getData'");
    // No cast is needed because empty_view is declared as a plain View.
    target.empty_view = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getData(p0);
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    // Clearing target first makes a repeat unbind fail instead of touching fields that are already
    // cleared.
    MileageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecyclerView = null;
    target.empty_view = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}

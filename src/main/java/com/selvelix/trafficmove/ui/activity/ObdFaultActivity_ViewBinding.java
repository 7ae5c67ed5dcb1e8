/*
 * Assigns ObdFaultActivity's title view, recycler view and empty view from its layout by id,
 * failing if any is missing or of the wrong type. unbind nulls those fields again and throws if it
 * is called a second time.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class ObdFaultActivity_ViewBinding implements Unbinder {
  private ObdFaultActivity target;

  @android.support.annotation.UiThread
  public ObdFaultActivity_ViewBinding(ObdFaultActivity target) {
    // With no explicit root view, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public ObdFaultActivity_ViewBinding(ObdFaultActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    ObdFaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecyclerView = null;
    target.empty_view = null;
  }
}

/*
 * Looks up the activity's title view and card list by id in a view tree, assigns them to the
 * activity's fields, and clears those fields again in unbind.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class BindCardListActivity_ViewBinding implements Unbinder {
  private BindCardListActivity activity;

  @android.support.annotation.UiThread
  public BindCardListActivity_ViewBinding(BindCardListActivity activity) {
    // With no root given, the lookup uses the window's decor view, so the whole content view is
    // searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public BindCardListActivity_ViewBinding(BindCardListActivity activity, View source) {
    this.activity = activity;

    activity.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bindcar_list_recyclerview, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    BindCardListActivity activity = this.activity;
    if (activity == null) {
      // Unbind works only once. A second call throws because the activity reference has already
      // been cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleView = null;
    activity.mRecyclerView = null;
  }
}

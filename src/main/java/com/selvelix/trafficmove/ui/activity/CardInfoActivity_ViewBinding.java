/*
 * Looks up CardInfoActivity's title view, list and empty view by id in a view tree, assigns them
 * to the activity's fields, and sets those fields back to null in unbind.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity activity;

  @android.support.annotation.UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity activity) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity activity, View source) {
    this.activity = activity;

    activity.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    // The empty view is looked up as a plain View, so its layout element may be of any view type.
    activity.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    CardInfoActivity activity = this.activity;
    if (activity == null) {
      // Unbind is one-shot. Calling it again throws because the stored activity reference is
      // already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleView = null;
    activity.mRecyclerView = null;
    activity.empty_view = null;
  }
}

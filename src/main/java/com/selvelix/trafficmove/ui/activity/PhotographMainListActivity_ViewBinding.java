/*
 * Binds PhotographMainListActivity's views by id from a root view and clears them again in unbind.
 * The select-status view and the delete button also get click listeners built with this binding
 * and the target; unbind detaches those listeners before dropping the views. Each lookup throws if
 * the layout lacks the id, and the quoted text names the field or method in that error.
 */
package com.selvelix.trafficmove.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class PhotographMainListActivity_ViewBinding
  implements Unbinder
{
  private PhotographMainListActivity target;
  private View selectStatusView;
  private View deleteBtnView;
  
  @UiThread
  public PhotographMainListActivity_ViewBinding(PhotographMainListActivity target)
  {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public PhotographMainListActivity_ViewBinding(PhotographMainListActivity target, View source)
  {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.phpto_list_recyclerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.deleteVG = Utils.findRequiredViewAsType(source, R.id.deletelayout, "field 'deleteVG'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.select_status, "field 'selectStatusTV' and method 'selectStatusClick'");
    target.selectStatusTV = Utils.castView(view, R.id.select_status, "field 'selectStatusTV'", TextView.class);
    this.selectStatusView = view;
    view.setOnClickListener(new PhotographStatusClickListener(this, target));
    // source is reused for the delete button because the root is not needed after this lookup.
    source = Utils.findRequiredView(source, R.id.deletebtn, "method 'setDeleteBtn'");
    this.deleteBtnView = source;
    source.setOnClickListener(new PhotographDeleteButtonClickListener(this, target));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    PhotographMainListActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.titleView = null;
    target.mRecyclerView = null;
    target.deleteVG = null;
    target.selectStatusTV = null;
    this.selectStatusView.setOnClickListener(null);
    this.selectStatusView = null;
    this.deleteBtnView.setOnClickListener(null);
    this.deleteBtnView = null;
  }
}

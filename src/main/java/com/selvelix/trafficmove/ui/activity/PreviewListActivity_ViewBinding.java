/*
 * The constructor looks up each required view in source and assigns it to the activity's fields.
 * It keeps the two clickable views so their listeners can be detached later. unbind reverses all
 * of this and nulls target, so a second unbind throws. Both methods are meant for the UI thread.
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

/**
 * Binds the views of PreviewListActivity by id and wires the select-all and delete clicks.
 */
public class PreviewListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PreviewListActivity target;
  private View selectStatusView;
  private View deleteBtnView;

  @UiThread
  public PreviewListActivity_ViewBinding(PreviewListActivity target, View source) {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.deleteVG = Utils.findRequiredViewAsType(source, R.id.deletelayout, "field 'deleteVG'", ViewGroup.class);
    // A single lookup serves both the field and the click method, and the description names both
    // for the failure message if the id is absent.
    View view = Utils.findRequiredView(source, R.id.select_status, "field 'selectStatusTV' and method 'selectStatusClick'");
    target.selectStatusTV = Utils.castView(view, R.id.select_status, "field 'selectStatusTV'", TextView.class);
    selectStatusView = view;
    // The listener receives both this binding and the target activity.
    view.setOnClickListener(new PreviewListStatusListener(this, target));
    deleteBtnView = Utils.findRequiredView(source, R.id.deletebtn, "method 'setDeleteBtnClick'");
    deleteBtnView.setOnClickListener(new PreviewListDeleteListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.titleView = null;
    target.mRecyclerView = null;
    target.deleteVG = null;
    target.selectStatusTV = null;
    // Listeners are removed before the references are dropped, so the views can no longer call
    // into a released activity.
    selectStatusView.setOnClickListener(null);
    selectStatusView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}

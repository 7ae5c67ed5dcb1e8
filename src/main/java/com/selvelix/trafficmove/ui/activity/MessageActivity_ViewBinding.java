/*
 * Binds MessageActivity's title view, list, delete area, select toggle and empty view to its
 * fields. Clicks on the select toggle go to selectStatusClick, and clicks on the delete button go
 * to deleteMessags. Only those two clickable views are kept in private fields, so unbind can
 * detach their listeners after it clears the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewSelectStatus;

  private View viewDeleteBtn;

  @android.support.annotation.UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    target.deleteVG = Utils.findRequiredViewAsType(source, R.id.deletelayout, "field 'deleteVG'", ViewGroup.class);
    // The select toggle is both stored in an activity field and given a click handler, so the
    // error message names the field and the method.
    view = Utils.findRequiredView(source, R.id.select_status, "field 'selectStatusTV' and method 'selectStatusClick'");
    target.selectStatusTV = Utils.castView(view, R.id.select_status, "field 'selectStatusTV'", TextView.class);
    viewSelectStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStatusClick();
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The delete button has no activity field and is looked up only to attach its handler, yet a
    // missing deletebtn id still makes binding fail.
    view = Utils.findRequiredView(source, R.id.deletebtn, "method 'deleteMessags'");
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMessags();
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    // Nulling target first marks the binding as cleared before any field is touched, so a repeat
    // call throws.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecyclerView = null;
    target.deleteVG = null;
    target.selectStatusTV = null;
    target.empty_view = null;

    viewSelectStatus.setOnClickListener(null);
    viewSelectStatus = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
  }
}

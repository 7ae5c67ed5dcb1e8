/*
 * Binds PreviewActivity's title view and its seven clickable text views by id from a root view.
 * Each clickable view gets its own listener object, built with this binding and the target. The
 * seven views are also kept in this binding's fields, so unbind can remove their listeners after
 * clearing the activity's fields. Every lookup throws if the id is missing, with the quoted text
 * naming the field and method in that error.
 */
package com.selvelix.trafficmove.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class PreviewActivity_ViewBinding
  implements Unbinder
{
  private PreviewActivity target;
  private View mainListView;
  private View subListView;
  private View leftListView;
  private View rightListView;
  private View quartListView;
  private View mainPicView;
  private View subPicView;
  
  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target)
  {
    // Uses the window's decor view, so setContentView must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source)
  {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // Each clickable view is looked up once as a plain View, cast for the activity field, stored
    // for unbind and given its listener; the same view variable is then reused for the next id.
    View view = Utils.findRequiredView(source, R.id.video_main_list, "field 'listMainTV' and method 'setBtnOnClick'");
    target.listMainTV = Utils.castView(view, R.id.video_main_list, "field 'listMainTV'", TextView.class);
    this.mainListView = view;
    view.setOnClickListener(new PreviewSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_sub_list, "field 'listSubTV' and method 'setBtnOnClick'");
    target.listSubTV = Utils.castView(view, R.id.video_sub_list, "field 'listSubTV'", TextView.class);
    this.subListView = view;
    view.setOnClickListener(new PreviewShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_left_list, "field 'listLeftTV' and method 'setBtnOnClick'");
    target.listLeftTV = Utils.castView(view, R.id.video_left_list, "field 'listLeftTV'", TextView.class);
    this.leftListView = view;
    view.setOnClickListener(new PreviewSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_right_list, "field 'listRightTV' and method 'setBtnOnClick'");
    target.listRightTV = Utils.castView(view, R.id.video_right_list, "field 'listRightTV'", TextView.class);
    this.rightListView = view;
    view.setOnClickListener(new PreviewRightListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_quart_list, "field 'listQuartTV' and method 'setBtnOnClick'");
    target.listQuartTV = Utils.castView(view, R.id.video_quart_list, "field 'listQuartTV'", TextView.class);
    this.quartListView = view;
    view.setOnClickListener(new PreviewQuartListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_main_pic, "field 'mainTV' and method 'setBtnOnClick'");
    target.mainTV = Utils.castView(view, R.id.video_main_pic, "field 'mainTV'", TextView.class);
    this.mainPicView = view;
    view.setOnClickListener(new PreviewOnClickListener(this, target));
    // The last lookup reuses source, since the root is not needed after it.
    source = Utils.findRequiredView(source, R.id.video_sub_pic, "field 'subTV' and method 'setBtnOnClick'");
    target.subTV = Utils.castView(source, R.id.video_sub_pic, "field 'subTV'", TextView.class);
    this.subPicView = source;
    source.setOnClickListener(new PreviewClickListener(this, target));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    PreviewActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.titleView = null;
    target.listMainTV = null;
    target.listSubTV = null;
    target.listLeftTV = null;
    target.listRightTV = null;
    target.listQuartTV = null;
    target.mainTV = null;
    target.subTV = null;
    // Each view's listener is cleared before the reference to that view is dropped, one view at a
    // time.
    this.mainListView.setOnClickListener(null);
    this.mainListView = null;
    this.subListView.setOnClickListener(null);
    this.subListView = null;
    this.leftListView.setOnClickListener(null);
    this.leftListView = null;
    this.rightListView.setOnClickListener(null);
    this.rightListView = null;
    this.quartListView.setOnClickListener(null);
    this.quartListView = null;
    this.mainPicView.setOnClickListener(null);
    this.mainPicView = null;
    this.subPicView.setOnClickListener(null);
    this.subPicView = null;
  }
}

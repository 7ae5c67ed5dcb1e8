/*
 * Connects DemoActivity's two view fields to views found by id, and sets them back to null on
 * unbind. An instance keeps its target until unbind, which may run only once.
 */
package com.selvelix.trafficmove.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    // This constructor searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type raises an error, and the description string
    // names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.demo_test = Utils.findRequiredViewAsType(source, R.id.demo_test, "field 'demo_test'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity target = this.target;
    // Because target is nulled next, a second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.demo_test = null;
  }
}

/*
 * Assigns ImgActivity's title bar, photo view and progress layout from views found under a root
 * view, and clears them again in unbind, which may be called only once.
 */
package com.selvelix.trafficmove.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class ImgActivity_ViewBinding implements Unbinder {
  private ImgActivity target;

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
    target.progressVG = Utils.findRequiredViewAsType(source, R.id.photo_progres_layout, "field 'progressVG'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.photoView = null;
    target.progressVG = null;
  }
}

/*
 * Binds PhotographActivity's title, image and progress views and gives each of the four main and
 * sub buttons its own listener object, built with this binding and the activity. The binding keeps
 * those button views so unbind can remove their listeners, null the activity fields and clear the
 * target. A second unbind throws IllegalStateException.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class PhotographActivity_ViewBinding implements Unbinder {
  private PhotographActivity target;

  private View photoMainPicView;

  private View photoMainListView;

  private View photoSubPicView;

  private View photoSubListView;

  @android.support.annotation.UiThread
  public PhotographActivity_ViewBinding(PhotographActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public PhotographActivity_ViewBinding(final PhotographActivity target, View source) {
    this.target = target;

    View view;
    // Each Required lookup throws if its id is missing from the layout, naming the field in the
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.photoIV = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoIV'", ImageView.class);
    target.progressVG = Utils.findRequiredViewAsType(source, R.id.photo_progres_layout, "field 'progressVG'", ViewGroup.class);
    // The buttons are not stored on the activity; only these binding fields hold them for unbind.
    view = Utils.findRequiredView(source, R.id.photo_main_pic, "method 'setClicks'");
    photoMainPicView = view;
    view.setOnClickListener(new PhotographClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photo_main_list, "method 'setClicks'");
    photoMainListView = view;
    view.setOnClickListener(new PhotographButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photo_sub_pic, "method 'setClicks'");
    photoSubPicView = view;
    view.setOnClickListener(new PhotographTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.photo_sub_list, "method 'setClicks'");
    photoSubListView = view;
    view.setOnClickListener(new PhotographViewClickListener(this, target));
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    PhotographActivity target = this.target;
    // A null target means unbind already ran, so the repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.photoIV = null;
    target.progressVG = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // binding and the activity.
    photoMainPicView.setOnClickListener(null);
    photoMainPicView = null;
    photoMainListView.setOnClickListener(null);
    photoMainListView = null;
    photoSubPicView.setOnClickListener(null);
    photoSubPicView = null;
    photoSubListView.setOnClickListener(null);
    photoSubListView = null;
  }
}

/*
 * Connects Photograph010Activity's fields and click handling to views found under a source view,
 * and undoes that in unbind. The constructor looks up each required view by id and stores it,
 * cast, into the matching activity field. Each of the ten clickable views gets its own listener
 * object, built with this binding and the activity. The binding keeps its own references to those
 * views so unbind can remove their listeners. unbind nulls the activity fields and works once; a
 * second call throws IllegalStateException.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class Photograph010Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private Photograph010Activity target;

  private View photoAllPicView;

  private View photoAllListView;

  private View photoMainPicView;

  private View photoMainListView;

  private View photoSubPicView;

  private View photoSubListView;

  private View photoLeftPicView;

  private View photoLeftListView;

  private View photoRightPicView;

  private View photoRightListView;

  @android.support.annotation.UiThread
  public Photograph010Activity_ViewBinding(Photograph010Activity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // onCreate calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public Photograph010Activity_ViewBinding(final Photograph010Activity target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw if the id is absent from the layout. The description string names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.photoIV = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoIV'", ImageView.class);
    target.progressVG = Utils.findRequiredViewAsType(source, R.id.photo_progres_layout, "field 'progressVG'", ViewGroup.class);
    target.rlPhotoLeft = Utils.findRequiredViewAsType(source, R.id.rl_photo_left, "field 'rlPhotoLeft'", LinearLayout.class);
    target.rlPhotoRight = Utils.findRequiredViewAsType(source, R.id.rl_photo_right, "field 'rlPhotoRight'", LinearLayout.class);
    // photo_all_pic is both a field and a click target, so it is found once, then cast into
    // tvPhotoAllPic, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.photo_all_pic, "field 'tvPhotoAllPic' and method 'setClicks'");
    target.tvPhotoAllPic = Utils.castView(view, R.id.photo_all_pic, "field 'tvPhotoAllPic'", TextView.class);
    photoAllPicView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.photo_all_list, "field 'tvPhotoAllList' and method 'setClicks'");
    target.tvPhotoAllList = Utils.castView(view, R.id.photo_all_list, "field 'tvPhotoAllList'", TextView.class);
    photoAllListView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerB(this, target));
    target.rlPhotoRear = Utils.findRequiredViewAsType(source, R.id.rl_photo_rear, "field 'rlPhotoRear'", LinearLayout.class);
    target.rlPhotoAll = Utils.findRequiredViewAsType(source, R.id.rl_photo_all, "field 'rlPhotoAll'", LinearLayout.class);
    // Click-only views are not written to the activity; the binding is the only holder of these
    // references.
    view = Utils.findRequiredView(source, R.id.photo_main_pic, "method 'setClicks'");
    photoMainPicView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.photo_main_list, "method 'setClicks'");
    photoMainListView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.photo_sub_pic, "method 'setClicks'");
    photoSubPicView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerE(this, target));
    view = Utils.findRequiredView(source, R.id.photo_sub_list, "method 'setClicks'");
    photoSubListView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerF(this, target));
    view = Utils.findRequiredView(source, R.id.photo_left_pic, "method 'setClicks'");
    photoLeftPicView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerG(this, target));
    view = Utils.findRequiredView(source, R.id.photo_left_list, "method 'setClicks'");
    photoLeftListView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerH(this, target));
    view = Utils.findRequiredView(source, R.id.photo_right_pic, "method 'setClicks'");
    photoRightPicView = view;
    view.setOnClickListener(new Photograph010SetClicksListenerI(this, target));
    view = Utils.findRequiredView(source, R.id.photo_right_list, "method 'setClicks'");
    photoRightListView = view;
    view.setOnClickListener(new Photograph010ClickListener(this, target));
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    Photograph010Activity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.photoIV = null;
    target.progressVG = null;
    target.rlPhotoLeft = null;
    target.rlPhotoRight = null;
    target.tvPhotoAllPic = null;
    target.tvPhotoAllList = null;
    target.rlPhotoRear = null;
    target.rlPhotoAll = null;

    // Removing each listener drops the view's reference to its listener object, which was built
    // with this binding and the activity.
    photoAllPicView.setOnClickListener(null);
    photoAllPicView = null;
    photoAllListView.setOnClickListener(null);
    photoAllListView = null;
    photoMainPicView.setOnClickListener(null);
    photoMainPicView = null;
    photoMainListView.setOnClickListener(null);
    photoMainListView = null;
    photoSubPicView.setOnClickListener(null);
    photoSubPicView = null;
    photoSubListView.setOnClickListener(null);
    photoSubListView = null;
    photoLeftPicView.setOnClickListener(null);
    photoLeftPicView = null;
    photoLeftListView.setOnClickListener(null);
    photoLeftListView = null;
    photoRightPicView.setOnClickListener(null);
    photoRightPicView = null;
    photoRightListView.setOnClickListener(null);
    photoRightListView = null;
  }
}

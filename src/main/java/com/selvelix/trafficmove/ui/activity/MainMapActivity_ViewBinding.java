/*
 * Binds the map screen's views to MainMapActivity fields and sends clicks on ten of them to the
 * activity's setClick method; unbind later undoes all of it. The two-argument constructor finds
 * each view by resource id under the given root and casts it to the field's type. It also keeps
 * each clickable view in a private field, so unbind can later detach its listener. unbind works
 * only once per binding: a second call throws IllegalStateException because target has already
 * been cleared.
 */
package com.selvelix.trafficmove.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class MainMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainMapActivity target;

  /**
   * The clickable views are kept here, apart from the activity's typed fields, because unbind
   * nulls those fields before it detaches the listeners.
   */
  private View viewToday;

  private View viewYesterday;

  private View viewCustom;

  private View viewTimeOne;

  private View viewTimeThree;

  private View viewTimeSix;

  private View viewFromTime;

  private View viewToTime;

  private View viewCancel;

  private View viewOk;

  @android.support.annotation.UiThread
  public MainMapActivity_ViewBinding(MainMapActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's inflated window content.
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public MainMapActivity_ViewBinding(final MainMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and the method.
    // castView fails in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mToday' and method 'setClick'");
    target.mToday = Utils.castView(view, R.id.tv_today, "field 'mToday'", TextView.class);
    viewToday = view;
    // All ten click listeners pass the clicked view to the same setClick method, which must tell
    // the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'mYesterday' and method 'setClick'");
    target.mYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'mYesterday'", TextView.class);
    viewYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'mCustom' and method 'setClick'");
    target.mCustom = Utils.castView(view, R.id.tv_custom, "field 'mCustom'", TextView.class);
    viewCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_time_one, "field 'timeOneTV' and method 'setClick'");
    target.timeOneTV = Utils.castView(view, R.id.main_time_one, "field 'timeOneTV'", TextView.class);
    viewTimeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_time_three, "field 'timethreeTV' and method 'setClick'");
    target.timethreeTV = Utils.castView(view, R.id.main_time_three, "field 'timethreeTV'", TextView.class);
    viewTimeThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_time_six, "field 'timesixTV' and method 'setClick'");
    target.timesixTV = Utils.castView(view, R.id.main_time_six, "field 'timesixTV'", TextView.class);
    viewTimeSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The map and title views get no click handler, so one call finds and casts each of them and
    // they need no private view field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_from_time, "field 'mFromTime' and method 'setClick'");
    target.mFromTime = Utils.castView(view, R.id.tv_from_time, "field 'mFromTime'", TextView.class);
    viewFromTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_time, "field 'mToTime' and method 'setClick'");
    target.mToTime = Utils.castView(view, R.id.tv_to_time, "field 'mToTime'", TextView.class);
    viewToTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancel' and method 'setClick'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel, "field 'mCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOk' and method 'setClick'");
    target.mOk = Utils.castView(view, R.id.btn_ok, "field 'mOk'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // These two containers are bound without a listener, like the map and title views, so unbind
    // only has to null their activity fields.
    target.mTimeDateView = Utils.findRequiredViewAsType(source, R.id.time_date_view, "field 'mTimeDateView'", LinearLayout.class);
    target.mClTimeSet = Utils.findRequiredViewAsType(source, R.id.cl_time_set, "field 'mClTimeSet'", ConstraintLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so the cleared state is recorded before any
    // other work and a later call fails fast.
    MainMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every activity field drops the activity's references to views of the bound layout.
    target.mToday = null;
    target.mYesterday = null;
    target.mCustom = null;
    target.timeOneTV = null;
    target.timethreeTV = null;
    target.timesixTV = null;
    target.mMapView = null;
    target.mTitleView = null;
    target.mFromTime = null;
    target.mToTime = null;
    target.mCancel = null;
    target.mOk = null;
    target.mTimeDateView = null;
    target.mClTimeSet = null;

    // Listeners are removed through the stored views because the activity fields that pointed to
    // the same views are already null.
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewCustom.setOnClickListener(null);
    viewCustom = null;
    viewTimeOne.setOnClickListener(null);
    viewTimeOne = null;
    viewTimeThree.setOnClickListener(null);
    viewTimeThree = null;
    viewTimeSix.setOnClickListener(null);
    viewTimeSix = null;
    viewFromTime.setOnClickListener(null);
    viewFromTime = null;
    viewToTime.setOnClickListener(null);
    viewToTime = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

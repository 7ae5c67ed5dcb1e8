/*
 * Binds NavigationActivity's view fields and the location button's click handler from a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Every lookup is a required one, so a missing id or a wrong view type fails
 * during construction.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  /**
   * Kept so unbind can detach the click listener from the location button.
   */
  private View view2131296590;

  @android.support.annotation.UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    // Each field is assigned directly on the activity, so these fields must stay non-private.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.mKeywordText = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'mKeywordText'", AutoCompleteTextView.class);
    target.minputlist = Utils.findRequiredViewAsType(source, R.id.inputlist, "field 'minputlist'", LRecyclerView.class);
    target.bottmlist = Utils.findRequiredViewAsType(source, R.id.navigation_bottom_list, "field 'bottmlist'", LRecyclerView.class);
    target.bottomVG = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomVG'", ViewGroup.class);
    view2131296590 = Utils.findRequiredView(source, R.id.location_iv, "method 'setLocationClick'");
    view2131296590.setOnClickListener(new NavigationLocationClickListener(this, target));
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    // Unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mapView = null;
    target.mKeywordText = null;
    target.minputlist = null;
    target.bottmlist = null;
    target.bottomVG = null;

    view2131296590.setOnClickListener(null);
    view2131296590 = null;
  }
}

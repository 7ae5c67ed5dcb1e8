/*
 * Connects MileageDetailsActivity's titleView and mMapView fields to views found by id; when only
 * the target is given, they are looked up from the activity's decor view. Each lookup is required
 * and typed, so a missing or wrongly typed view fails during construction. unbind clears the
 * stored target and both fields, and a second call throws IllegalStateException.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class MileageDetailsActivity_ViewBinding implements Unbinder {

    private MileageDetailsActivity target;

    @android.support.annotation.UiThread
    public MileageDetailsActivity_ViewBinding(MileageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public MileageDetailsActivity_ViewBinding(MileageDetailsActivity target, View sourcebinding) {
        this.target = target; 
        
        target.titleView = Utils.findRequiredViewAsType(sourcebinding, R.id.titleView, "field 'titleView'", TitleView.class);

        target.mMapView = Utils.findRequiredViewAsType(sourcebinding, R.id.mapview, "field 'mMapView'", MapView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        MileageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.mMapView = null;
    }
}

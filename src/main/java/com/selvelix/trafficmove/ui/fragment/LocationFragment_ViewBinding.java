/*
 * Binds LocationFragment's title and map views by id and routes clicks on the location button to a
 * LocationClickListener built with this binding and the fragment. unbind() nulls those fields,
 * removes the click listener and throws if it is called a second time.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class LocationFragment_ViewBinding  implements Unbinder {
    private LocationFragment target;

    private View locationView;

    @UiThread
    public LocationFragment_ViewBinding(final LocationFragment target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        // The location button has no field in the fragment, so this binding alone keeps its view
        // for unbind().
        view = Utils.findRequiredView(source, R.id.location_iv, "method 'setLocation'");
        locationView = view;
        view.setOnClickListener(new LocationClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationFragment locationFragment = this.target;
        if (locationFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        locationFragment.titleView = null;
        locationFragment.mapView = null;

        this.locationView.setOnClickListener(null);
        this.locationView = null;
    }
}

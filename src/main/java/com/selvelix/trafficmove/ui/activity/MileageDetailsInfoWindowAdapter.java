/*
 * Supplies AMap with marker info windows built by MileageDetailsActivity.buildInfoWindow. Both the
 * whole-window callback and the contents callback return that same view, so the custom layout
 * replaces the map's default window frame.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class MileageDetailsInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final  MileageDetailsActivity activity;

    MileageDetailsInfoWindowAdapter(MileageDetailsActivity mileageDetailsActivity) {
        this.activity = mileageDetailsActivity;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return activity.buildInfoWindow(marker);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return activity.buildInfoWindow(marker);
    }
}

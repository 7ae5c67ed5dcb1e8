/*
 * Supplies AMap marker info windows by sending both the full-window and the contents callback to
 * MainMapActivity.buildInfoWindow, so each marker gets the same view either way.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class MarkerInfoAdapter implements AMap.InfoWindowAdapter{

    @Override
    public View getInfoWindow(Marker marker) {
        return activity.buildInfoWindow(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return activity.buildInfoWindow(marker);
    }

    final MainMapActivity activity;
    MarkerInfoAdapter(MainMapActivity mapActivity) {
        super();
        activity = mapActivity;
    }
}

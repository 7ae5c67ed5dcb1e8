/*
 * Reacts only when the map camera stops moving. It takes the camera target as the selected point
 * and starts an asynchronous reverse-geocode search for it. It also shows the centre marker and
 * the bottom panel, marks the location as ready, and calls dropScreenMarker.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class NavigationCameraListener
        implements AMap.OnCameraChangeListener {
    final NavigationActivity activity;

    NavigationCameraListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        this.activity.targetPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Queries around the point with a radius of 1000, in the AMap coordinate system named by
        // "autonavi". The result arrives later through geocodeSearch's listener.
        RegeocodeQuery query = new RegeocodeQuery(this.activity.targetPoint, 1000.0F, "autonavi");
        this.activity.geocodeSearch.getFromLocationAsyn(query);
        this.activity.screenMarker.setVisible(true);
        this.activity.bottomVG.setVisibility(View.VISIBLE);
        this.activity.locationReady = true;
        this.activity.dropScreenMarker();
    }
}

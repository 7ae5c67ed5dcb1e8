package com.selvelix.trafficmove.ui.fragment;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.selvelix.trafficmove.utils.Logger;

/**
 * Logs each fix of the map's own location layer and marks that the fragment has a location.
 */
class MyLocationChangeListener implements AMap.OnMyLocationChangeListener {
    final LocationFragment locationFragment;

    MyLocationChangeListener(LocationFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Logger.warn("onMyLocationChange---->" + location.getLatitude() + "," + location.getLongitude());
            this.locationFragment.hasLocation = true;
        }
    }
}

/*
 * Map-loaded callback that waits until AMap reports the map loaded, then calls the activity's
 * addScreenMarker.
 */
package com.selvelix.trafficmove.ui.activity;

import com.amap.api.maps.AMap;

class NavigationMapLoadedListener implements AMap.OnMapLoadedListener {
    final NavigationActivity activity;

    NavigationMapLoadedListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.addScreenMarker();
    }
}

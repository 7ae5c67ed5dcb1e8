/*
 * Clears the location fragment's hasLocation flag on every map touch event, whatever the action,
 * so any tap or pan resets it.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;

class LocationTouchListener implements AMap.OnMapTouchListener {
    final LocationFragment locationFragment;

    LocationTouchListener(LocationFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public void onTouch(MotionEvent event) {
        this.locationFragment.hasLocation = false;
    }
}

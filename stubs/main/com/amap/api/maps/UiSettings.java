package com.amap.api.maps;

/** Stand-in for the map SDK's UI settings: there are no on-map controls to place. */
public class UiSettings {
    public void setZoomPosition(int position) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

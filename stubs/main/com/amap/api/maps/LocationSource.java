package com.amap.api.maps;

import android.location.Location;

/** Stand-in for the map SDK's location source interface. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

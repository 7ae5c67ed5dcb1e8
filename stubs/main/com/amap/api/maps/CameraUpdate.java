package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for the map SDK's camera update: a new target and/or zoom, or bounds to fit. */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    void apply(AMap map) {
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            double w = Math.max(1, map.view.getWidth() - 2 * padding), h = Math.max(1, map.view.getHeight() - 2 * padding);
            // Fits using the stub's linear degrees-to-pixels scale, not the SDK's Mercator, so
            // tall latitude spans get a different zoom.
            double fit = Math.min(w / (ne.longitude - sw.longitude), h / (ne.latitude - sw.latitude)) * 360 / 256;
            map.target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            map.zoom = (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2)));
        } else {
            if (target != null) map.target = target;
            if (!Float.isNaN(zoom)) map.zoom = zoom;
        }
    }
}

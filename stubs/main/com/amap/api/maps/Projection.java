/*
 * Latitude scales linearly here, unlike the SDK's Mercator, so distant latitudes land elsewhere on
 * screen.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the map SDK's projection: linear, 256 * 2^zoom pixels per 360 degrees, camera target at the view centre. */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        double k = pixelsPerDegree();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (latLng.longitude - map.target.longitude) * k),
                (int) Math.round(map.view.getHeight() / 2.0 - (latLng.latitude - map.target.latitude) * k));
    }

    public LatLng fromScreenLocation(Point point) {
        double k = pixelsPerDegree();
        return new LatLng(map.target.latitude - (point.y - map.view.getHeight() / 2.0) / k,
                map.target.longitude + (point.x - map.view.getWidth() / 2.0) / k);
    }
}

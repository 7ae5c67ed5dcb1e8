package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/** Stand-in for the map SDK's spatial utilities. */
public class SpatialRelationUtil {
    /** The point of the polyline nearest to point, with the index of the segment's first vertex. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty()) return null;
        Pair<Integer, LatLng> best = Pair.create(0, points.get(0));
        double bestDistance = AMapUtils.calculateLineDistance(point, points.get(0));
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            // local plane, longitude scaled by cos(latitude)
            double k = Math.cos(Math.toRadians(point.latitude));
            double bx = (b.longitude - a.longitude) * k, by = b.latitude - a.latitude;
            double px = (point.longitude - a.longitude) * k, py = point.latitude - a.latitude;
            double len = bx * bx + by * by;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len));
            LatLng q = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            double d = AMapUtils.calculateLineDistance(point, q);
            if (d < bestDistance) {
                bestDistance = d;
                best = Pair.create(i, q);
            }
        }
        return best;
    }
}

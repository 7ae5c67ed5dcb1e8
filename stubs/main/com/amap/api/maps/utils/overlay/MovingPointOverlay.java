package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's moving marker: moves the marker along the points at constant speed over the total duration. */
public class MovingPointOverlay {
    private static final long STEP_MS = 50;
    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private List<LatLng> points = new ArrayList<>();
    private double[] along = new double[0];
    private long duration = 10000, start;
    private MoveListener listener;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        along = new double[points.size()];
        for (int i = 1; i < along.length; i++) {
            along[i] = along[i - 1] + AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        if (!points.isEmpty()) marker.setPosition(points.get(0));
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        duration = seconds * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        this.listener = listener;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        start = SystemClock.uptimeMillis();
        handler.removeCallbacks(step);
        handler.post(step);
    }

    public void destroy() {
        handler.removeCallbacks(step);
        marker.remove();
    }

    private void step() {
        int n = points.size();
        double fraction = duration <= 0 ? 1 : Math.min(1, (SystemClock.uptimeMillis() - start) / (double) duration);
        double total = along[n - 1], d = fraction * total;
        int i = 0;
        while (i < n - 2 && along[i + 1] < d) i++;
        LatLng a = points.get(i), b = points.get(Math.min(i + 1, n - 1));
        double segment = i + 1 < n ? along[i + 1] - along[i] : 0;
        double t = segment > 0 ? (d - along[i]) / segment : 0;
        marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t));
        if (listener != null) listener.move(total - d);
        if (fraction < 1) handler.postDelayed(step, STEP_MS);
    }

    public interface MoveListener {
        /** distance: metres left to the last point. */
        void move(double distance);
    }
}

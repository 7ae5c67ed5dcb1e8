package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's trace overlay: keeps the points, status, distance and wait time; nothing is drawn. */
public class TraceOverlay {
    private final List<LatLng> points = new ArrayList<>();
    private int traceStatus, distance, waitTime;

    public TraceOverlay(AMap map) {
    }

    public void add(List<LatLng> segment) {
        points.addAll(segment);
    }

    public void remove() {
        points.clear();
    }

    public int getTraceStatus() {
        return traceStatus;
    }

    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}

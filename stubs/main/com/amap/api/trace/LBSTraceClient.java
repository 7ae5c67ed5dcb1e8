package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's trace correction client: no correction server, the points come back as given with their real length. */
public class LBSTraceClient {
    private static LBSTraceClient instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) instance = new LBSTraceClient(context);
        return instance;
    }

    /** Distance in metres; wait time in seconds spent between consecutive points at speed 0. */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int type, final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        double distance = 0;
        int waitTime = 0;
        for (int i = 0; i < locations.size(); i++) {
            TraceLocation l = locations.get(i);
            points.add(new LatLng(l.getLatitude(), l.getLongitude()));
            if (i == 0) continue;
            distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            TraceLocation p = locations.get(i - 1);
            if (p.getSpeed() == 0 && l.getSpeed() == 0) waitTime += (l.getTime() - p.getTime()) / 1000;
        }
        final int meters = (int) Math.round(distance), wait = waitTime;
        handler.post(() -> {
            listener.onTraceProcessing(lineID, 0, new ArrayList<>(points));
            listener.onFinished(lineID, points, meters, wait);
        });
    }
}

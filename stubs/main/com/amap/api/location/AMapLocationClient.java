package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the map SDK's location client (no device). The location source is the system property
 * trafficmove.location = "lat,lng" (e.g. "30.27415,120.15515"), read at every fix; when it is unset or
 * unreadable each fix is an AMapLocation with error code 12. Fixes come on the main thread, the first at
 * once, then one per interval until stopLocation.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fix = this::fix;
    private AMapLocationListener listener;
    private long interval = 2000;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        interval = option.interval;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fix() {
        AMapLocation location = new AMapLocation("lbs");
        try {
            String[] latLng = System.getProperty("trafficmove.location").split(",");
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            location.setTime(System.currentTimeMillis());
        } catch (RuntimeException e) {
            location.errorCode = 12;
            location.errorInfo = "no location: system property trafficmove.location=\"lat,lng\" not set";
        }
        handler.postDelayed(fix, interval);
        if (listener != null) listener.onLocationChanged(location);
    }
}

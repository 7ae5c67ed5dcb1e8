package com.amap.api.location;

/** Stand-in for the map SDK's location options: only the interval matters, there is one location source. */
public class AMapLocationClientOption {
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}

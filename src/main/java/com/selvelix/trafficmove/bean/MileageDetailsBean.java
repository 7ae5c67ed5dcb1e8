/*
 * One point of a recorded track: position, speed, heading and time, read through getters.
 */
package com.selvelix.trafficmove.bean;

/**
 * One track point: speed in km/h, time in epoch seconds.
 */
public class MileageDetailsBean {
    private double lat;
    private double lng;
    /**
     * In km/h, so 36 here equals 10 m/s (36 / 3.6).
     */
    private double speed;
    /**
     * Float, unlike the double position fields.
     */
    private float bearing;
    private long time;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }
}

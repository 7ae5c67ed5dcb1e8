package com.amap.api.trace;

/** Stand-in for the map SDK's trace point. */
public class TraceLocation {
    private double latitude, longitude;
    private float speed, bearing;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** m/s */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    /** ms */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Double latitude and longitude; LastLocationContract's fetchMileage returns it inside Root.
 */
package com.selvelix.trafficmove.bean;

public class LocationBean {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}

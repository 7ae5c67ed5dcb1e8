/*
 * Navigation target for a device: serial number plus coordinates; lat and lng stay 0.0 until set,
 * never null.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestNavigationBean {
    private String serNo;
    private double lat;
    private double lng;

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}

package com.amap.api.maps.model;

/** Stand-in for the map SDK's bitmap descriptor factory. */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}

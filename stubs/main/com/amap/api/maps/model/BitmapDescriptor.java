package com.amap.api.maps.model;

/** Stand-in for the map SDK's bitmap descriptor: the resource id of the image. */
public final class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}

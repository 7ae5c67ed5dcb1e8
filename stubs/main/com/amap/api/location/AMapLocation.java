package com.amap.api.location;

import android.location.Location;

/** Stand-in for the map SDK's location fix: error code 0 is a valid fix. */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}

package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the map SDK's marker translate animation: carries target, interpolator and duration. */
public class TranslateAnimation {
    private final LatLng target;
    private Interpolator interpolator;
    private long duration;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

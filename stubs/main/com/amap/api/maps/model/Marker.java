package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.TranslateAnimation;

/** Stand-in for the map SDK's marker: a position (or a fixed screen pixel), visibility and options. */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixel;
    private boolean visible = true;
    private TranslateAnimation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        position = options.position;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** A marker set by pixels stays at that screen spot, so its position follows the camera. */
    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixel = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAnimation(TranslateAnimation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation is only kept. */
    public void startAnimation() {
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.getMapScreenMarkers().remove(this);
    }
}

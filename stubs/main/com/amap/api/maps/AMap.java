/*
 * Camera moves take effect at once and call the camera listener and any callback before returning,
 * where the SDK animates them over time.
 */
package com.amap.api.maps;

import android.location.Location;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's map: keeps camera, markers, polylines and listeners; nothing is rendered. */
public class AMap {
    final MapView view;
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private OnMapTouchListener touchListener;
    private OnMyLocationChangeListener myLocationListener;
    private LocationSource locationSource;
    private boolean loaded, myLocationEnabled, sourceActive, dragged;
    private float lastX, lastY;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return projection;
    }

    /** The markers on the map (live list, removed markers leave it). */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.removeView(infoWindow);
        infoWindow = null;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        update.apply(this);
        cameraChanged(true);
        if (callback != null) callback.onFinish();
    }

    private void cameraChanged(boolean finished) {
        if (cameraListener == null) return;
        cameraListener.onCameraChange(getCameraPosition());
        if (finished) cameraListener.onCameraChangeFinish(getCameraPosition());
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Called by Marker.showInfoWindow: the adapter's view is shown over the map view. */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) return;
        View v = infoWindowAdapter.getInfoWindow(marker);
        if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        if (v == infoWindow) return;
        view.removeView(infoWindow);
        infoWindow = v;
        if (v != null) view.addView(v, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** The location source is activated once the map has loaded, and deactivated when disabled or destroyed. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (loaded) updateLocationSource();
    }

    /**
     * Does nothing in this stub; the SDK shows a live traffic layer.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    void onLoaded() {
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
        updateLocationSource();
    }

    private void updateLocationSource() {
        if (locationSource == null || myLocationEnabled == sourceActive) return;
        sourceActive = myLocationEnabled;
        if (sourceActive) {
            locationSource.activate(l -> {
                if (myLocationListener != null) myLocationListener.onMyLocationChange(l);
            });
        } else {
            locationSource.deactivate();
        }
    }

    /** A drag pans the map; lifting the finger ends the camera change. */
    void onTouch(MotionEvent e) {
        if (touchListener != null) touchListener.onTouch(e);
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            target = projection.fromScreenLocation(new android.graphics.Point(
                    (int) (view.getWidth() / 2 + lastX - e.getX()), (int) (view.getHeight() / 2 + lastY - e.getY())));
            dragged = true;
            cameraChanged(false);
        } else if (e.getAction() == MotionEvent.ACTION_UP && dragged) {
            dragged = false;
            cameraChanged(true);
        }
        lastX = e.getX();
        lastY = e.getY();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}

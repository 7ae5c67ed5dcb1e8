/*
 * Shows the route driven in a time range on an AMap map. onCreate reads the startTime and endTime
 * extras and asks the presenter for route points. showMileageDetails keeps their coordinates in
 * points and sends them to LBSTraceClient as TraceLocations for a processed trace. When the client
 * calls onFinished, the returned points are drawn as a textured polyline, and a car marker moves
 * along them through a MovingPointOverlay. Both animation paths share the map, overlay, markers
 * and info-window views, and the activity forwards its lifecycle calls to the MapView.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.MileageDetailsBean;
import com.selvelix.trafficmove.contract.MileageDetailsContract;
import com.selvelix.trafficmove.presenter.MileageDetailsPresenter;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MileageDetailsActivity extends BaseActivity implements MileageDetailsContract.MileageDetailsView, TraceListener {

    @BindView(R.id.mapview)
    MapView mMapView;
    private AMap aMap;
    @BindView(R.id.titleView)
    TitleView titleView;
    private String startTime, endTime = "";
    private MileageDetailsContract.MileageDetailsPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Raw server coordinates in response order; drawGradientLine and startCarAnimation read them,
     * and startCarAnimation also overwrites one entry.
     */
    private List<LatLng> points = new ArrayList<LatLng>();
    /**
     * One overlay moves carMarker. startCarAnimation creates it only if it is missing,
     * startProcessedAnimation always replaces it, and onDestroy detaches its listener and destroys
     * it.
     */
    private MovingPointOverlay movingOverlay;
    /**
     * Info-window view built lazily by buildInfoWindow; title and snippet are its two text rows.
     */
    LinearLayout infoWindowLayout;
    AMap.InfoWindowAdapter infoWindowAdapter = new MileageDetailsInfoWindowAdapter(this);
    TextView title;
    TextView snippet;
    private Polyline gradientPolyline;
    private Marker startMarker;
    private Marker endMarker;
    private Marker carMarker;


    /**
     * Dismisses the loading dialog, then shows a relogin prompt when the error equals the
     * not_admin_str text and the raw error otherwise; error must be non-null because equals is
     * called on it.
     */
    @Override
    public void showError(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (error.equals(getString(R.string.not_admin_str))) {
            ToastUtils.show(getApplicationContext(), getString(R.string.start_relogin));
        } else {
            ToastUtils.show(getApplicationContext(), error);
        }
    }

    /**
     * The dialog is always dismissed, but a null list or one with fewer than two beans draws and
     * queries nothing. Otherwise each bean is appended to points and, in the same order, converted
     * into a TraceLocation for the trace query.
     */
    @Override
    public void showMileageDetails(List<MileageDetailsBean> request) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (request != null && request.size() >= 2) {
            for (MileageDetailsBean bean : request) {
                LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
                points.add(latLng);
            }


            List<TraceLocation> locations = new ArrayList<>();
            for (MileageDetailsBean bean : request) {
                TraceLocation location = new TraceLocation();
                location.setLongitude(bean.getLng());
                location.setLatitude(bean.getLat());
                // km/h to m/s
                location.setSpeed((float) (bean.getSpeed() / 3.6));
                location.setBearing(bean.getBearing());
                // seconds to milliseconds
                location.setTime(bean.getTime() * 1000L);
                locations.add(location);
            }
            // Drops overlays whose trace status is 2 or 3 before queryTrace registers a new one.
            removeFinishedTraces();
            queryTrace(locations);
        }

    }


    /**
     * Order matters: views are bound before mMapView is used, and mMapView.onCreate runs before
     * initData takes its map. The dialog appears only after the request is sent, and showError and
     * showMileageDetails check it for null before dismissing.
     */
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mileage_details_layout_main);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        presenter = new MileageDetailsPresenter(this);
        initData();
        progressDialog = ProgressDialog.show(this, "", getString(R.string.mainmap_getting_please_wait), true);
    }

    /**
     * MapView must receive the activity's lifecycle calls; onResume, onPause, onSaveInstanceState
     * and onDestroy each pass theirs on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Set in initData; queryTrace creates one from the application context if it is still null.
     */
    private LBSTraceClient traceClient;

    /**
     * The launching intent must carry extras; getExtras() is dereferenced directly, so a missing
     * bundle throws. The startTime and endTime strings go to the presenter unchanged.
     */
    private void initData() {

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        titleView.setTitle(getString(R.string.mileage));
        titleView.setLeftButton(getString(R.string.back), new MileageDetailsBackClickListener(this));
        startTime = getIntent().getExtras().getString("startTime");
        endTime = getIntent().getExtras().getString("endTime");
        Logger.warn("startTime--->" + startTime);
        Logger.warn("startTime--->" + endTime);
        presenter.requestMileageDetails(startTime, endTime);

        traceClient = LBSTraceClient.getInstance(this);

    }


    /**
     * The move listener is cleared before destroy, so the overlay keeps no listener that points
     * back to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (movingOverlay != null) {
            movingOverlay.setMoveListener(null);
            movingOverlay.destroy();
        }
        mMapView.onDestroy();
    }


    /**
     * Needs gradientPolyline from drawGradientLine and at least two entries in points. Frames the
     * camera on the first and second-to-last points with 50 px padding and adds the car overlay
     * and the start and end markers only if they are missing. The car then moves over a total
     * duration of 40.
     */
    private void startCarAnimation() {

        if (gradientPolyline == null) {
            ToastUtils.show(getApplicationContext(), getString(R.string.mainmap_please_line));
            return;
        }
        LatLngBounds.Builder builders = new LatLngBounds.Builder();
        builders.include(points.get(0));
        builders.include(points.get(points.size() - 2));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builders.build(), 50));
        if (movingOverlay == null) {
            carMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car)).anchor(0.5f, 0.5f));
            movingOverlay = new MovingPointOverlay(aMap, carMarker);
        }
        if (startMarker == null) {
            startMarker = aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_start)));
        }
        if (endMarker == null) {
            endMarker = aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_end)));
        }
        // calShortestDistancePoint gives the index of the route point nearest the start point;
        // that entry is overwritten with the start, and the car follows the sublist from there.
        // subList is a view, so later changes to points show through it.
        LatLng driverPoint = points.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, driverPoint);
        points.set(pair.first, driverPoint);
        List<LatLng> driveredPoints = points.subList(pair.first, points.size());
        movingOverlay.setPoints(driveredPoints);
        movingOverlay.setTotalDuration(40);
        // The adapter is set before showInfoWindow so that it supplies the car's window.
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        carMarker.showInfoWindow();
        movingOverlay.setMoveListener(new MileageDetailsMoveListener(this));
        movingOverlay.startSmoothMove();
    }

    /**
     * Same steps as startCarAnimation, but on processedPoints framed by its first and last points.
     * Each call adds a new car, start and end marker and a new overlay instead of reusing them,
     * and it listens with MileageDetailsMoveListenerAlt. Returns with a toast if drawProcessedLine
     * has not run.
     */
    private void startProcessedAnimation() {

        if (processedLine == null) {
            ToastUtils.show(MileageDetailsActivity.this, getString(R.string.mainmap_please_line));
            return;
        }

        LatLngBounds.Builder builders = new LatLngBounds.Builder();
        builders.include(processedPoints.get(0));
        builders.include(processedPoints.get(processedPoints.size() - 1));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builders.build(), 50));
        carMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car)).anchor(0.5f, 0.5f));
        movingOverlay = new MovingPointOverlay(aMap, carMarker);
        startMarker = aMap.addMarker(new MarkerOptions().position(processedPoints.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_start)));
        endMarker = aMap.addMarker(new MarkerOptions().position(processedPoints.get(processedPoints.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bubble_end)));
        LatLng driverPoint = processedPoints.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(processedPoints, driverPoint);
        // processedPoints is the list onFinished received, so this writes into the trace client's
        // result list.
        processedPoints.set(pair.first, driverPoint);
        List<LatLng> driveredPoints = processedPoints.subList(pair.first, processedPoints.size());
        movingOverlay.setPoints(driveredPoints);
        movingOverlay.setTotalDuration(40);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        carMarker.showInfoWindow();
        movingOverlay.setMoveListener(new MileageDetailsMoveListenerAlt(this));
        movingOverlay.startSmoothMove();


    }

    /**
     * On the first call, builds a vertical layout with a fixed title row and an empty snippet row.
     * Every later call, for any marker, returns that same layout.
     */
    View buildInfoWindow(Marker marker) {

        if (infoWindowLayout == null) {
            infoWindowLayout = new LinearLayout(this);
            infoWindowLayout.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(MileageDetailsActivity.this);
            snippet = new TextView(MileageDetailsActivity.this);

            title.setText(getString(R.string.distance_display));
            title.setTextColor(Color.BLACK);
            snippet.setTextColor(Color.BLACK);
            infoWindowLayout.setBackgroundResource(R.drawable.infowindow_bg);
            infoWindowLayout.addView(title);
            infoWindowLayout.addView(snippet);
        }

        return infoWindowLayout;
    }


    /**
     * Textured polyline of the trace result; drawProcessedLine sets it and startProcessedAnimation
     * checks it.
     */
    Polyline processedLine;

    /**
     * Removing from traceOverlays during iteration is allowed because ConcurrentHashMap iterators
     * do not throw on concurrent change. Each matching overlay is taken off the map before its
     * entry is removed.
     */
    private void removeFinishedTraces() {
        for (Map.Entry<Integer, TraceOverlay> integerTraceOverlayEntry : traceOverlays.entrySet()) {
            int key = integerTraceOverlayEntry.getKey();
            TraceOverlay traceOverlay = integerTraceOverlayEntry.getValue();
            if (traceOverlay.getTraceStatus() == 2 || traceOverlay.getTraceStatus() == 3) {
                traceOverlay.remove();
                traceOverlays.remove(key);
            }
        }
    }

    /**
     * Adds a new textured polyline with width 20 and zIndex 0; with null locations the line is
     * added but gets no points.
     */
    private void drawProcessedLine(List<LatLng> locations) {

        if (processedLine != null) {
            processedLine = null;
        }

        processedLine = aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .width(20)
                .zIndex(0));
        if (locations == null) {
            return;
        }
        processedLine.setPoints(locations);


    }

    /**
     * The trace result stored by onFinished; startProcessedAnimation reads it and writes one
     * entry.
     */
    private List<LatLng> processedPoints = null;


    /**
     * Failures are only logged; the dialog was already dismissed in showMileageDetails, so the
     * screen stays as it is.
     */
    @Override
    public void onRequestFailed(int lineID, String errorInfo) {

        Logger.warn("onRequestFailed");

    }

    /**
     * Partial segments are not drawn; only the full result in onFinished is shown.
     */
    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
    }

    /**
     * Draws the processed points, stores that same list in processedPoints and starts the car
     * along it.
     */
    @Override
    public void onFinished(int lineID, List<LatLng> points, int i1, int i2) {

        Logger.warn("datas");
        for (LatLng latLng : points) {
            Logger.warn("datas");
        }

        drawProcessedLine(points);
        processedPoints = points;
        startProcessedAnimation();


    }

    /**
     * Overlays keyed by the request id passed to the trace client.
     */
    private ConcurrentMap<Integer, TraceOverlay> traceOverlays = new ConcurrentHashMap<Integer, TraceOverlay>();
    /**
     * Nothing in this class changes it, so each queryTrace stores its overlay under 1000 and
     * replaces any earlier entry there.
     */
    private int requestId = 1000;

    /**
     * Registers a TraceOverlay, makes sure traceClient exists, then requests a processed trace
     * with 1 as the third argument and this activity as listener. Results arrive in onFinished or
     * onRequestFailed.
     */
    private void queryTrace(List<TraceLocation> locations) {
        TraceOverlay overlay = new TraceOverlay(aMap);
        traceOverlays.put(requestId, overlay);
        if (traceClient == null) {
            traceClient = new LBSTraceClient(getApplicationContext());
        }
        traceClient.queryProcessedTrace(requestId, locations, 1, this);
    }



    /**
     * Draws points as one textured, gradient polyline of width 18 and frames the camera on the
     * first and second-to-last points with 100 px padding, so at least two points are needed.
     */
    private void drawGradientLine() {

        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();

        int colorIndex = 0;
        int[] colors = new int[]{Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
        List<BitmapDescriptor> texture = new ArrayList<BitmapDescriptor>();
        texture.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));

        List<Integer> indexs = new ArrayList<Integer>();
        indexs.add(0);
        indexs.add(1);
        indexs.add(2);


        Random random = new Random();
        for (int i = 0; i < points.size(); i++) {
            colorIndex = random.nextInt(3);
            colorList.add(colors[colorIndex]);
            bitmapDescriptors.add(texture.get(0));
        }

        gradientPolyline = aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(points)
                .useGradient(true)
                .width(18));

        LatLngBounds.Builder builders = new LatLngBounds.Builder();
        builders.include(points.get(0));
        builders.include(points.get(points.size() - 2));


        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builders.build(), 100));
    }
}

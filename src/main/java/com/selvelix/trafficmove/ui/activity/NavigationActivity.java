/*
 * Lets the user pick a point on an AMap map and send it as a navigation request for the stored
 * device serial number. Location fixes arrive through the LocationSource and AMapLocationListener
 * pair: activate starts a high-accuracy client with a 2-second interval, and onLocationChanged
 * places a marker and, while followLocation is set, animates the camera after it. Each change in
 * the search box issues an input-tips query whose results fill the upper list, and reverse-geocode
 * results fill the bottom POI list. Map touches and onPause clear followLocation and onResume
 * restores it. The title bar's right button hands targetPoint to the presenter, and its
 * showNavigation or showError callback closes the progress dialog.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.PoiAdapter;
import com.selvelix.trafficmove.adapter.PoiTipAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.request.RequestNavigationBean;
import com.selvelix.trafficmove.contract.NavigationContract.NavigationPresenter;
import com.selvelix.trafficmove.contract.NavigationContract.NavigationView;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.List;

public class NavigationActivity extends BaseActivity implements
        GeocodeSearch.OnGeocodeSearchListener, TextWatcher, Inputtips.InputtipsListener, LocationSource,
        AMapLocationListener, AMap.OnMapTouchListener, View.OnClickListener, NavigationView {

    @BindView(R.id.bottom_layout) ViewGroup bottomVG;
    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.input_edittext) AutoCompleteTextView mKeywordText;
    @BindView(R.id.inputlist) LRecyclerView minputlist;
    @BindView(R.id.mapview) MapView mapView;
    @BindView(R.id.navigation_bottom_list) LRecyclerView bottmlist;

    /**
     * Fixed-pixel pin created by addScreenMarker; it must exist before the first successful
     * location fix, because that fix hides it without a null check.
     */
    Marker screenMarker = null;
    Marker locationMarker;
    GeocodeSearch geocodeSearch;
    AMap aMap;
    PoiTipAdapter inputTipAdapter;
    PoiAdapter poiAdapter;

    private PoiSearch poiSearch;
    /**
     * Coordinate sent by onClick; it must be non-null whenever locationReady is true, since
     * onClick reads it without a check.
     */
    LatLonPoint targetPoint;
    private PoiItem selectedPoi;
    private String formatAddress = "";
    /**
     * True while the camera should track new fixes; onTouch and onPause clear it and onResume sets
     * it again.
     */
    boolean followLocation = true;
    private String serialNo = "";
    /**
     * Gates sending in onClick; while false, a still-locating toast is shown instead of a request.
     */
    boolean locationReady = false;
    private LatLng currentLatLng;

    //定位需要的声明
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption = null;
    private LocationSource.OnLocationChangedListener locationListener;

    private NavigationPresenter navigationPresenter;
    private String token;

    private ProgressDialog progressDialog;
    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter inputListWrapper, bottomListWrapper;

    /**
     * The order matters: ButterKnife.bind must fill mapView before mapView.onCreate, and initViews
     * assigns aMap before initMapSettings configures it.
     */
    @Override protected void onCreate(@android.support.annotation.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.navigation_layout_main);
        ButterKnife.bind(this);
        mapView.onCreate(bundle);
        navigationPresenter = new com.selvelix.trafficmove.presenter.NavigationPresenter(this);
        // Both preferences fall back to an empty string when absent; serialNo is copied into each
        // navigation request built in onClick.
        token = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "token", "");
        serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        initBaseView();
        initViews();
        mKeywordText.addTextChangedListener(this);
        initMapSettings();
    }

    /**
     * Pins a marker to the screen pixel of the current camera target, so it stays put on screen
     * while the map pans beneath it; the 0.5/0.5 anchor centres the icon on that pixel. The pin
     * and the bottom panel both start hidden.
     */
    final void addScreenMarker() {
        LatLng screenPosition = aMap.getCameraPosition().target;
        Point marker = aMap.getProjection().toScreenLocation(screenPosition);

        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        // 设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(marker.x, marker.y);
        screenMarker.setVisible(false);
        bottomVG.setVisibility(View.GONE);

    }

    /**
     * Sets up the title bar, map listeners, geocoder and both lists; each LRecyclerView gets its
     * adapter through an LRecyclerViewAdapter wrapper, and item clicks are registered on the
     * wrapper rather than on the inner adapter.
     */
    private void initViews() {
        titleView.setTitle(getString(R.string.navigation_title));
        titleView.setLeftButton(R.mipmap.ic_back, new NavigationCloseListener(this));
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        titleView.setRightButton(getString(R.string.send), this);
        aMap.setOnMapLoadedListener(new NavigationMapLoadedListener(this));
        aMap.setOnCameraChangeListener(new NavigationCameraListener(this));
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The search box cannot take focus by touch here, so taps reach the click listener
        // attached below.
        mKeywordText.setFocusableInTouchMode(false);
        /**
         * 在搜索框中输入关键字后展示的列表
         */
        minputlist.setVisibility(View.GONE);

        mKeywordText.setOnClickListener(new NavigationSearchFocusListener(this));
        inputTipAdapter = new PoiTipAdapter(this);
        poiAdapter = new PoiAdapter(this);
        minputlist.setPullRefreshEnabled(false);
        inputListWrapper = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(inputTipAdapter);
        minputlist.setLayoutManager(new LinearLayoutManager(this));
        minputlist.setAdapter(inputListWrapper);
        bottmlist.setPullRefreshEnabled(false);
        bottomListWrapper = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(poiAdapter);
        bottmlist.setLayoutManager(new LinearLayoutManager(this));
        bottmlist.setAdapter(bottomListWrapper);
        inputListWrapper.setOnItemClickListener(new NavigationTipClickListener(this));
        bottomListWrapper.setOnItemClickListener(new NavigationPoiClickListener(this));
    }

    /**
     * Registering this activity as the location source makes the map call activate and deactivate;
     * the built-in my-location button is hidden, and the location_iv button recentres instead.
     */
    private void initMapSettings() {
        // 自定义系统定位小蓝点
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);
        aMap.setTrafficEnabled(true);
    }

    @Override
    public void showError(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // message must be non-null because equals is called on it; the not-admin message is
        // replaced by a prompt to log in again.
        if (message.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showShort(getApplicationContext(), getString(R.string.start_relogin));
        } else {
            ToastUtils.showShort(getApplicationContext(), message);
        }

    }

    /**
     * The map calls this once my-location is enabled; the client is built and started only when
     * none exists, either on the first call or after deactivate, while later calls just replace
     * the listener.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //定位间隔,单位毫秒
            locationOption.setInterval(2000);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void showNavigation(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showShort(getApplicationContext(),getString(R.string.success_str));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the destroyed client lets the next activate build and start a fresh one.
        locationClient = null;
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's right button routes here, since that is the only place this
        // activity registers itself as a click listener.
        if (locationReady) {
            // The dialog stays up until showNavigation or showError dismisses it.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.navigation_sending), true);
            RequestNavigationBean requestNavigationBean = new RequestNavigationBean();
            requestNavigationBean.setSerNo(serialNo);
            requestNavigationBean.setLng(targetPoint.getLongitude());
            requestNavigationBean.setLat(targetPoint.getLatitude());
            navigationPresenter.requestNavigation(requestNavigationBean);
        } else {
            Toast.makeText(NavigationActivity.this, getString(R.string.start_locationging_str), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is already null here if deactivate has run.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is the success code checked here; any other code is only logged and the list is
        // left unchanged.
        if (rCode == 1000) {// 正确返回
            // Tips without a coordinate are removed in place, and i-- re-checks the index the next
            // tip slid into. Example: with [A, B without point, C], removing B at i=1 moves C to
            // index 1, and i-- followed by i++ checks C there.
            for (int i = 0; i < tipList.size(); i++) {
                if (tipList.get(i).getPoint() == null) {
                    tipList.remove(tipList.get(i));
                    i--;
                }
            }
            inputTipAdapter.replaceItems(tipList);
        } else {
            Logger.warn("error onGetInputtips -->" + rCode);
        }
    }

    /**
     * location change
     *
     * @param amapLocation AMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while no map listener is registered, that is before activate or after
        // deactivate.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // First successful fix: create the position marker, hide the screen pin and bottom
                // panel, and jump the camera there at zoom 17 without animation.
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions().position(currentLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
                            .anchor(0.5f, 0.5f));
                    screenMarker.setVisible(false);
                    bottomVG.setVisibility(View.GONE);
                    //第一次定位完成后将地图屏幕上移至中央
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17f));
                } else {
                    //不是第一次定位
                    Logger.warn("第二次定位" + followLocation + "\nlat---" + currentLatLng.latitude + "\nLng--->"
                            + currentLatLng.longitude);
                    // The marker always moves. Following also animates the camera; otherwise the
                    // user's view is kept.
                    if (followLocation) {
                        if (currentLatLng != null) {
                            updateLocationMarker(currentLatLng);
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17f));
                        }
                    } else {
                        updateLocationMarker(currentLatLng);
                    }
                }
            } else {
                // A non-zero error code is only logged with its info; markers and camera stay as
                // they were.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops camera tracking while paused; onResume turns it back on.
        followLocation = false;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // POIs are shown only when a formatted address is present; without one a no-data
                // toast appears instead.
                formatAddress = result.getRegeocodeAddress().getFormatAddress();
                List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
                poiAdapter.replaceItems(poiItems);
            } else {
                ToastUtils.showShort(getApplicationContext(), getString(R.string.navigation_not_search_data));
            }
        } else {
            Logger.warn("rCode--->" + rCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        followLocation = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Input tip listener
     *
     * @param newText input
     */
    @Override
    public void onTextChanged(CharSequence newText, int i, int i1, int i2) {
        // Every change, including text that trims to empty, starts a new asynchronous tips request
        // with city limiting on and no city given; results return through onGetInputtips.
        String newTextStr = newText.toString().trim();
        InputtipsQuery inputQuery = new InputtipsQuery(newTextStr, null);
        inputQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onTouch(MotionEvent event) {
        Log.i("amap", "onTouch 关闭地图和小蓝点一起移动的模式");
        // Any touch on the map leaves the camera to the user until onResume sets followLocation
        // again.
        followLocation = false;
    }

    /**
     * Moves the position marker only when the fix differs from its current position, and does
     * nothing before the first fix has created the marker.
     */
    private void updateLocationMarker(final LatLng location) {
        if (locationMarker != null) {
            LatLng markerLocation = locationMarker.getPosition();
            if (markerLocation == null || !markerLocation.equals(location)) {
                locationMarker.setPosition(location);
            }
        }
    }

    /**
     * Cached by moveCameraTo on first use.
     */
    Projection projection;

    /**
     * A single callback instance is reused, so starting a new animation overwrites the target of
     * any pending one.
     */
    CameraCallback cameraCallback = new CameraCallback();

    /**
     * Whether the camera animation finishes or is cancelled, the position marker ends on the
     * stored target coordinate.
     */
    class CameraCallback implements AMap.CancelableCallback {

        LatLng target;

        public void setTarget(LatLng target) {
            this.target = target;
        }

        @Override
        public void onFinish() {
            if (locationMarker != null && target != null) {
                locationMarker.setPosition(target);
            }

        }

        @Override
        public void onCancel() {
            if (locationMarker != null && target != null) {
                locationMarker.setPosition(target);
            }
        }
    }

    /**
     * moveTo
     *
     * @param target latlng
     */
    private void moveCameraTo(LatLng target) {
        // Before animating, the marker is pinned to its current screen pixel so it stays still on
        // screen while the camera moves; cameraCallback then puts it back on the target
        // coordinate.
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng mvpLatLng = locationMarker.getPosition();
            Point startPoint = aMap.getProjection().toScreenLocation(mvpLatLng);
            locationMarker.setPositionByPixels(startPoint.x, startPoint.y);
        }
        cameraCallback.setTarget(target);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 17), cameraCallback);
    }

    /**
     * Animates the screen pin over 600 ms, using HalfEaseInterpolator, to the coordinate 125 dp
     * above its current screen position. The offset is applied in pixels and converted back to a
     * coordinate because TranslateAnimation takes a LatLng.
     */
    public void dropScreenMarker(){
        if(screenMarker!= null){
            LatLng newGoal=screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(newGoal);
            // Subtracting moves the point up, since screen y grows downward.
            point.y-= dp2px(this,125);
            newGoal= aMap.getProjection().fromScreenLocation(point);
            TranslateAnimation translateAnimation= new TranslateAnimation(newGoal);
            translateAnimation.setInterpolator(new HalfEaseInterpolator(this));
            translateAnimation.setDuration(600);
            screenMarker.setAnimation(translateAnimation);
            screenMarker.startAnimation();
        }else{
            Log.e("amap","screenMarker is null");
        }
    }

    /**
     * 转变dp
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 125 dp at density 1.5 gives 187.5 + 0.5 = 188
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

    @OnClick(R.id.location_iv)
    public void setLocationClick(View v) {
        // Recentres at zoom 17 on the last fix; before any fix has arrived, a still-locating toast
        // is shown instead.
        if (currentLatLng != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));
        } else {
            ToastUtils.showShort(getApplicationContext(),getString(R.string.start_locationging_str));
        }
    }
}

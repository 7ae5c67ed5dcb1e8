/*
 * Shows the car's last reported location on an AMap map view. In onViewCreated the fragment
 * creates a LocationPresenter with itself as the view and, when online, asks it to load the
 * location; results come in through showMileage and errors through showMileageError. showMileage
 * centres the camera on the point at zoom 17 and redraws a single car marker. The location button
 * repeats the request with a progress dialog once a serial number is stored, and the fragment
 * forwards its lifecycle calls to the MapView.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseLazyFragment;
import com.selvelix.trafficmove.bean.LocationBean;
import com.selvelix.trafficmove.contract.LastLocationContract;
import com.selvelix.trafficmove.presenter.LocationPresenter;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

public class LocationFragment extends BaseLazyFragment implements LastLocationContract.MileageView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.map)
    MapView mapView;
    private Context context;

    AMap aMap;

    boolean hasLocation;

    private MarkerOptions markerOptions;
    private Marker marker;

    private LatLng position;
    private ProgressDialog progressDialog;

    Unbinder unbinder;

    LastLocationContract.MileagePresenter locationPresenter;

    /**
     * Clears everything on the map before adding the new marker, so exactly one car marker
     * remains. position must already be set, as showMileage does just before calling this.
     */
    private void refreshCarMarker() {
        this.markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car))
                .position(this.position).draggable(true);
        this.aMap.clear();
        this.marker = this.aMap.addMarker(markerOptions);
    }

    @Override
    public void showMileage(LocationBean bean) {
        Logger.warn("LatAdnLng --->" + bean);
        // The progress dialog is created only in setLocation, so the load started from
        // onViewCreated can arrive while it is still null.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // A null result leaves the camera and the marker unchanged.
        if (bean == null) {
            return;
        }
        Logger.warn("Lat:" + bean.getLat() + "\n" + "Lng:"
                + bean.getLng());
        this.position = new LatLng(bean.getLat(), bean.getLng());
        // The camera moves to the new point at zoom level 17 before the marker is redrawn there.
        this.aMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(this.position, 17.0F));
        refreshCarMarker();
    }

    @Override
    public void showMileageError(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // An error equal to the not-admin string shows a relogin toast and opens LoginActivity;
        // any other message is shown as a toast unchanged.
        if (error.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(CardApplication.getInstance(),
                    getString(R.string.start_relogin));
            ActivityUtils.startActivity(context, LoginActivity.class);
        } else {
            ToastUtils.showToast(CardApplication.getInstance(), error);
        }
    }

    @Override
    protected void releaseResources() {
        // unbinder is assigned in onCreateView, so this relies on a view having been created.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mileage_fragment_main;
    }

    @Override
    protected void initViews() {
        titleView.setTitle(getString(R.string.find_atuo));
        // The map is fetched only once and reused afterwards; lazyLoad uses aMap without a null
        // check, so it needs this assignment to have happened first.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Turns off the map's own my-location layer and button, then installs listeners for
        // location changes and map touches.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.setOnMyLocationChangeListener(new MyLocationChangeListener(this));
        aMap.setOnMapTouchListener(new LocationTouchListener(this));
    }

    @Override
    protected void onHiddenAgain() {
        super.onHiddenAgain();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding here fills mapView before onViewCreated
        // calls mapView.onCreate.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // context is read in setLocation for the progress dialog and in showMileageError to start
        // LoginActivity.
        this.context = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView gets onCreate with the saved bundle before any load is requested;
        // onSaveInstanceState writes the map's state into that same bundle.
        mapView.onCreate(savedInstanceState);
        locationPresenter = new LocationPresenter(this);
        if (NetworkUtils.isConnected(CardApplication.getInstance())) {
            locationPresenter.loadMileage();
        } else {
            ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.check_network));
        }
    }

    @OnClick(R.id.location_iv)
    public void setLocation(View view) {
        // The stored serial number defaults to an empty string. When it is empty,
        // showConfirmDialog is called and no request is sent.
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        if (serialNo.equals("") || serialNo == null) {
            showConfirmDialog();
        } else if (NetworkUtils.isConnected(CardApplication.getInstance())) {
            // The indeterminate dialog has an empty title. showMileage or showMileageError
            // dismisses it when the result arrives.
            progressDialog = ProgressDialog.show(context, "", getString(R.string.location_getlocation_str), true);
            locationPresenter.loadMileage();
        } else {
            ToastUtils.showToast(CardApplication.getInstance(), getString(R.string.check_network));
        }

    }

}

/*
 * Requests the latest mileage data for the device serial number saved in shared preferences and
 * routes the reply to LocationSubscriber, which updates the mileage view. The request times out
 * after 30 seconds, runs on a new thread and reports back on the Android main thread.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.api2.LocationRepository;
import com.selvelix.trafficmove.bean.request.RequestMileageBean;
import com.selvelix.trafficmove.contract.LastLocationContract;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter --- mileage
 * presenter 使用Repository 协调view 和 model
 */
public class LocationPresenter implements LastLocationContract.MileagePresenter {
    private LastLocationContract.MileageApi model;
    LastLocationContract.MileageView view;

    public LocationPresenter(LastLocationContract.MileageView view) {
        this.view = view;
        this.model = new LocationRepository();
    }

    @Override public void loadMileage() {
        String serNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        // When no serial number is saved, the method returns silently. No request is made, and the
        // view gets neither data nor an error.
        if (serNo.isEmpty()) {
            return;
        }
        // The logged JSON comes from a separate RequestMileageBean built with the same serial
        // number as the one sent.
        Logger.warn("getlastLocation---->" + JsonUtils.toJson(new RequestMileageBean(serNo)));
        model.fetchMileage(new RequestMileageBean(serNo))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationSubscriber(this));
    }
}

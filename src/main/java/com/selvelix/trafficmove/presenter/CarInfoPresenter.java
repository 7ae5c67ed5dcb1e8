/*
 * Fetches vehicle data for the serial number saved in shared preferences and hands the result to a
 * result view. refreshCarSerNo builds the request, runs the repository call on a new thread with a
 * 30-second timeout, and delivers the reply on the Android main thread to CarInfoSubscriber, which
 * reads the view field back from this presenter.
 */
package com.selvelix.trafficmove.presenter;

import android.text.TextUtils;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.api2.CarSerNoRepository;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.contract.CarSerNoContract;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarInfoPresenter implements CarSerNoContract.CarSerNoRefreshView {
    private CarSerNoContract.CarSerNoApi model;
    CarSerNoContract.CarSerNoResultView view;

    public CarInfoPresenter(CarSerNoContract.CarSerNoResultView carViewMyview) {
        this.view = carViewMyview;
        model = new CarSerNoRepository();
    }

    @Override
    public void refreshCarSerNo() {
        String SerNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        Logger.warn("<---获取车辆信息---->");
        Logger.warn("<---获取车辆信息 SERIAL_NO---->" + SerNo);
        // With no stored serial number nothing is requested, and the view gets no callback at all.
        if (TextUtils.isEmpty(SerNo)){
            return;
        }
        model.fetchCarSerNo(new RequestCarSerNoBean(SerNo))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarInfoSubscriber(this));
    }
}

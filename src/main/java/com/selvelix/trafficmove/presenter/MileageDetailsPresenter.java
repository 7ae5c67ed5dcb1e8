/*
 * Requests mileage details for a time range and the stored serial number, running the repository
 * call on a new thread with a 30-second timeout and handing the reply, on the Android main thread,
 * to MileageDetailsSubscriber, which reports to this presenter's view field.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.api2.MileageDetailsRepository;
import com.selvelix.trafficmove.bean.request.RequestMileageDetalisBean;
import com.selvelix.trafficmove.contract.MileageDetailsContract;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MileageDetailsPresenter implements MileageDetailsContract.MileageDetailsPresenter {
    private MileageDetailsContract.MileageDetailsModel model;
    MileageDetailsContract.MileageDetailsView view;

    public MileageDetailsPresenter(MileageDetailsContract.MileageDetailsView mileageDetailsView) {
        this.view = mileageDetailsView;
        model = new MileageDetailsRepository();
    }

    @Override
    public void requestMileageDetails(String beginTime, String endTime) {
        // Unlike the vehicle-data request, an empty serial number is still sent; beginTime and
        // endTime are passed through unchanged.
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        model.fetchMileageDetails(new RequestMileageDetalisBean(serialNo, beginTime, endTime))
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MileageDetailsSubscriber(this));
    }
}

/*
 * Fetches mileage for the stored serial number, passing the serial string alone to the repository
 * rather than a request bean, on a new thread with a 30-second timeout; the reply arrives on the
 * Android main thread at OneDayTripSubscriber, which reports to this presenter's view.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.api2.MileageRepository;
import com.selvelix.trafficmove.contract.OneDayTripContract;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OneDayTripPresenter implements OneDayTripContract.MileagePresenter {
    private OneDayTripContract.MileageModel model;
    OneDayTripContract.MileageView view;

    public OneDayTripPresenter(OneDayTripContract.MileageView mileageView) {
        this.view = mileageView;
        model = new MileageRepository();
    }

    @Override
    public void requestMileage() {
        // An empty string is sent when no serial number is stored.
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        model.fetchMileage(serialNo)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneDayTripSubscriber(this));
    }
}

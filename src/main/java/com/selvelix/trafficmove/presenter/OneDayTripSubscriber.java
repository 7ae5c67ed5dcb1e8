/*
 * Passes a successful mileage reply to the view whole, wrapper included, and turns a server error
 * code or a stream error into showError.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.MileageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class OneDayTripSubscriber extends Subscriber<Root<MileageBean>> {
    final OneDayTripPresenter presenter;

    OneDayTripSubscriber(OneDayTripPresenter oneDayTripPresenter) {
        this.presenter = oneDayTripPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors, including the presenter's timeout, show the generic service error text;
        // the exception itself only reaches the log.
        Logger.prependCallerInfo("<--getOneDayTrip onError -->" + e.toString());
        presenter.view.showError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root<MileageBean> mileage) {
        Logger.warn("getOneDayTrip--->" + JsonUtils.toJson(mileage));
        if (mileage.getCode() == 0) {
            // The full Root is passed, not getData(), so the view reads the payload itself.
            presenter.view.showMileage(mileage);
        } else {
            presenter.view.showError(mileage.getMsg());
        }
    }
}

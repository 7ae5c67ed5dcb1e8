/*
 * Passes the mileage reply to the view. Code 0 shows its data, other codes show the server
 * message, and any call failure, including the 30-second timeout, shows the localized service
 * error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.LocationBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class LocationSubscriber extends Subscriber<Root<LocationBean>> {
    final LocationPresenter presenter;

    LocationSubscriber(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("<---getlastLocation Error-->" + e.toString());
        presenter.view.showMileageError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override public void onNext(Root<LocationBean> bean) {
        // The whole reply is logged as JSON before the code is checked, so both successes and
        // server-side failures appear in the log.
        Logger.warn("getlastLocation---->" + JsonUtils.toJson(bean));
        if (bean.getCode() == 0) {
            presenter.view.showMileage(bean.getData());
        } else {
            presenter.view.showMileageError(bean.getMsg());
        }
    }
}

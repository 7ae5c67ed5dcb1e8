/*
 * Turns the mileage-details reply into view calls: a non-empty list on success goes to
 * showMileageDetails, while an empty list, a server error code or a stream error all end in
 * showError with a string resource or the server message.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.MileageDetailsBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

import rx.Subscriber;

class MileageDetailsSubscriber extends Subscriber<Root<List<MileageDetailsBean>>> {
    final MileageDetailsPresenter presenter;

    MileageDetailsSubscriber(MileageDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors, including the 30-second timeout set by the presenter, show the generic
        // service error text rather than the exception.
        Logger.prependCallerInfo("<----getTrack onError----> " + e.toString());
        presenter.view.showError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root<List<MileageDetailsBean>> listRootPlatForm) {
        Logger.warn("json--->" + JsonUtils.toJson(listRootPlatForm));
        // A successful reply with an empty list shows the no-journey message.
        if (listRootPlatForm.getCode() == 0 && listRootPlatForm.getData().size() == 0) {
            presenter.view.showError(CardApplication.instance.getString(R.string.no_journey));
            return;
        }
        // Reached with code 0 only when the list has entries, so showMileageDetails never gets an
        // empty list.
        int code = listRootPlatForm.getCode();
        if (code == 0) {
            presenter.view.showMileageDetails( listRootPlatForm.getData());
        } else {
            presenter.view.showError( listRootPlatForm.getMsg());
        }
    }
}

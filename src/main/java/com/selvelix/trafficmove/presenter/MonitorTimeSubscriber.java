/*
 * Handles the reply to a monitor-time request from CarPresenter. The field named view holds the
 * requested time, not a view. On code 0 that time goes back to the presenter's view with the tag
 * setMonitorTime, while a null reply or a nonzero code shows the generic service error. A
 * transport failure shows the same error through showHint rather than showInfoMessage.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class MonitorTimeSubscriber extends Subscriber<Root>{

    final CarPresenter presenter;
    final int view;
    MonitorTimeSubscriber(CarPresenter presenter,int currentTime){
        super();
        this.presenter = presenter;
        this.view = currentTime;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("setMonitorTime onError "+e.toString());
        presenter.view.showHint(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root root) {
        if (root != null) {
            if (root.getCode() == 0) {
                presenter.view.showResultCode(view,"setMonitorTime");
            } else presenter.view.showInfoMessage(CardApplication.instance.getString(R.string.service_error));
        } else presenter.view.showInfoMessage(CardApplication.instance.getString(R.string.service_error));
    }
}

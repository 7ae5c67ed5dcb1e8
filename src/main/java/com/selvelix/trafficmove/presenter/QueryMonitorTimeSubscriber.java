/*
 * Hands the monitor-time reply to CarPresenter's view. Code 0 passes the data to showMonitorTime;
 * a nonzero code or an error shows the service_error string through showNameError.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.MonitorTimeBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class QueryMonitorTimeSubscriber extends Subscriber<Root<MonitorTimeBean>> {
    final CarPresenter presenter;

    QueryMonitorTimeSubscriber(CarPresenter carPresenter) {
        this.presenter = carPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Logs with caller info first, then shows the service_error text.
        Logger.prependCallerInfo("getMonitorTime onError " + e.toString());
        presenter.view.showNameError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root<MonitorTimeBean> result) {
        // A null result causes no view call and no log.
        if (result != null) {
            Logger.warn("getMonitorTime --->" + JsonUtils.toJson(result));
            if (result.getCode() == 0) {
                // getData() is passed on unchecked, so the view may get null with code 0.
                MonitorTimeBean info = result.getData();
                presenter.view.showMonitorTime(info);
                // Returning here keeps the error line for nonzero codes only.
                return;
            }
            presenter.view.showNameError(CardApplication.instance.getString(R.string.service_error));
        }
    }
}

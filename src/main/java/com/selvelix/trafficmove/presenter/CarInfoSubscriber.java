/*
 * Receives the vehicle-data reply for CarInfoPresenter and turns it into one view callback: the
 * data on success, error otherwise.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.DataCanBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class CarInfoSubscriber extends Subscriber<Root<DataCanBean>> {
    final CarInfoPresenter presenter;

    CarInfoSubscriber(CarInfoPresenter carInfoPresenter) {
        this.presenter = carInfoPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the cause is logged, so an exception without a cause logs "null".
        Logger.warn("<---获取车辆信息 onError---->"+String.valueOf(e.getCause()));
        presenter.view.error();
    }

    @Override
    public void onNext(Root<DataCanBean> data) {
        Logger.warn("<---获取车辆信息 JSON---->"+ JsonUtils.toJson(data));
        // Code 0 marks success; any other code, like a stream error, ends in the view's error
        // callback.
        if (data.getCode()==0){
            presenter.view.showCarSerNo(data.getData());
        }else {
            presenter.view.error();
        }
    }
}

/*
 * Passes the parameter-read reply to the read view. Code 0 shows the data and any other code shows
 * the code and message. A failed call is only logged, so the view gets no callback.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.ParamBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class QueryParamSubscriber extends Subscriber<Root<ParamBean>> {
    final ParamPresenter presenter;

    QueryParamSubscriber(ParamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.warn("queryParam  onError-->" + e.toString());
    }

    @Override
    public void onNext(Root<ParamBean> root) {
        if (root.getCode() == 0) {
            presenter.queryView.showParam(root.getData());
        } else {
            presenter.queryView.showError(root.getCode(), root.getMsg());
        }
    }
}

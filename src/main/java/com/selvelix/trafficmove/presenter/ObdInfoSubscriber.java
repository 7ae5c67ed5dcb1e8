package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.ObdInfoBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class ObdInfoSubscriber extends Subscriber<Root<ObdInfoBean>> {
    final ObdPresenter presenter;

    ObdInfoSubscriber(ObdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged and the view is not notified.
        Logger.warn("queryObdInfo  onError-->" + e.toString());
    }

    @Override
    public void onNext(Root<ObdInfoBean> root) {
        if (root.getCode() == 0) {
            presenter.view.showObdInfo(root.getData());
        } else {
            // The server code is passed along so the view can tell failures apart.
            presenter.view.showQueryError(root.getCode(), root.getMsg());
        }
    }
}

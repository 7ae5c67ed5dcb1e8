package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class ObdIntervalSubscriber extends Subscriber<Root> {
    final ObdPresenter presenter;

    ObdIntervalSubscriber(ObdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged and the view is not notified.
        Logger.warn("editObdInterval  onError-->" + e.toString());
    }

    @Override
    public void onNext(Root root) {
        if (root.getCode() == 0) {
            // Success is signalled to the view through showEmpty.
            presenter.view.showEmpty();
        } else {
            presenter.view.showIntervalError(root.getCode(), root.getMsg());
        }
    }
}

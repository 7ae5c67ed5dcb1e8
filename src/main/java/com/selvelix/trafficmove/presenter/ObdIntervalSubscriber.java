/*
 * Reports the outcome of saving an OBD interval. Success is signalled through showEmpty, because
 * the reply is read only for its code and message, and failures go through showIntervalError with
 * a code.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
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
        // Errors are logged and reach the view as code -1 with the service error text.
        Logger.warn("editObdInterval  onError-->" + e.toString());
        presenter.view.showIntervalError(-1, CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root root) {
        if (root.getCode() == 0) {
            // A server code of -1 would reach the view looking the same as a transport failure.
            presenter.view.showEmpty();
        } else {
            presenter.view.showIntervalError(root.getCode(), root.getMsg());
        }
    }
}

/*
 * Reports the result of a CarDefaultBindPresenter request on that presenter's defaultView. Code 0
 * passes the server message to showDefaultCarSet. A non-zero code passes it to showCarBindMessage.
 * An error or timeout shows the shared service-error string through showCarBindMessage. A null
 * result is ignored.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;

import rx.Subscriber;

class SetDefaultCarSubscriber extends Subscriber<Root> {
    final CarDefaultBindPresenter presenter;

    SetDefaultCarSubscriber(CarDefaultBindPresenter bindCardPresenter) {
        this.presenter = bindCardPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.defaultView.showCarBindMessage(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root result) {
        if (result == null) return;

        if (result.getCode() == 0) {
            // Both outcomes show the server's message; only the view method chosen differs.
            presenter.defaultView.showDefaultCarSet(result.getMsg());
        } else {
            presenter.defaultView.showCarBindMessage(result.getMsg());
        }
    }
}

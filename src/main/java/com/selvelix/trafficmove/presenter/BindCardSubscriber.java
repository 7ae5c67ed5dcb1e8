/*
 * Reports the result of a CarDefaultBindPresenter request on that presenter's view, logging along
 * the way. A code of 0 passes the server message to showBindCardMessage. A non-zero code passes it
 * to showBindCardError. An error or timeout sends the shared service-error string to
 * showBindCardError. A null result is dropped.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class BindCardSubscriber extends Subscriber<Root> {
    final CarDefaultBindPresenter presenter;

    BindCardSubscriber(CarDefaultBindPresenter bindCardPresenter) {
        this.presenter = bindCardPresenter;
    }

    @Override
    public void onCompleted() {
        Logger.warn("WPTAG", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        // The raw exception is only logged; the user sees the localized generic message instead.
        Logger.prependCallerInfo("<---bindCard Error-->" + e.toString());
        presenter.view.showBindCardError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root result) {
        if (result == null) return;

        Logger.warn("WPTAG", "bindcard ----->" + result.getMsg());
        // The server's own message text is shown in both branches; only the view method differs.
        if (result.getCode() == 0) {
            presenter.view.showBindCardMessage(result.getMsg());
        } else {
            presenter.view.showBindCardError(result.getMsg());
        }
    }
}

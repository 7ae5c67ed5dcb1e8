/*
 * Handles the reply to CarPresenter.switchDevice. Code 0 shows the server message through
 * showNotice, and any other code through showSettingsMessage. An error or timeout shows the shared
 * service-error string.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class MultiDeviceSubscriber extends Subscriber<Root> {
    final CarPresenter presenter;

    MultiDeviceSubscriber(CarPresenter carPresenter) {
        this.presenter = carPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the other subscribers, this log line omits the exception text.
        Logger.prependCallerInfo("multiDevice onError ");
        presenter.view.showStatusMessage(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root result) {
        if (result.getCode() == 0) {
            presenter.view.showNotice(result.getMsg());
        } else {
            presenter.view.showSettingsMessage(result.getMsg());
        }
    }
}

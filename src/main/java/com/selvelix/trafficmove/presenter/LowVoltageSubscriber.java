/*
 * Handles the reply to CarPresenter.updateLowVoltage. Success tells the view to show index 0. A
 * non-zero code, an error or a timeout reports -1 through onLevelSelected. A null reply does
 * nothing.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class LowVoltageSubscriber extends Subscriber<Root> {
    final CarPresenter presenter;

    LowVoltageSubscriber(CarPresenter carPresenter) {
        this.presenter = carPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("updateLowVoltage onError " + e.toString());
        presenter.view.onLevelSelected(-1);
    }

    @Override
    public void onNext(Root result) {
        if (result != null) {
            if (result.getCode() == 0) {
                // The level that was sent is not available here, so success always reports index
                // 0.
                presenter.view.showSelectedIndex(0);
            } else {
                presenter.view.onLevelSelected(-1);
            }
        }
    }
}

/*
 * Delivers low-voltage history replies to HistoryAlarmPresenter's historyAlarmView. Code 0 goes to
 * showMessages; a nonzero code or any stream error calls onNoMessages.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class LowVoltageHistorySubscriber extends Subscriber<Root<MessageBean>>{

    final HistoryAlarmPresenter presenter;

    LowVoltageHistorySubscriber(HistoryAlarmPresenter basePresenter){
        super();
        this.presenter = basePresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.warn("historyAlarm  onError-->" + e.toString());
        // Errors give the same result as a nonzero code, so the view sees no difference.
        presenter.historyAlarmView.onNoMessages();
    }

    @Override
    public void onNext(Root<MessageBean> root) {
        // The whole Root goes to the view, which reads the page from it.
        if (root.getCode() == 0){
            presenter.historyAlarmView.showMessages(root);
        }else {
            presenter.historyAlarmView.onNoMessages();
        }
    }
}

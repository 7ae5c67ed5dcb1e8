/*
 * Delivers the alarm history reply to AlarmPresenter's view. A reply with code 0 goes to
 * showAlarms; a nonzero code or a stream error calls error(), so the view gets one of the two
 * outcomes per reply.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class AlarmHistorySubscriber extends Subscriber<Root<MessageBean>> {
    /**
     * Read for its package-visible view field on every callback.
     */
    final AlarmPresenter presenter;

    AlarmHistorySubscriber(AlarmPresenter alarmPresenter) {
        this.presenter = alarmPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.warn("historyAlarm  onError-->" + e.toString());
        // Also reached on timeouts and network failures, so the view cannot tell them from a
        // rejected request.
        presenter.view.error();
    }

    @Override
    public void onNext(Root<MessageBean> result) {
        // Only code 0 counts as success; the reply is logged as JSON after the view has it.
        if (result.getCode() == 0) {
            presenter.view.showAlarms(result);
            Logger.warn("historyAlarm success--->" + JsonUtils.toJson(result));
        } else {
            presenter.view.error();
        }
    }
}

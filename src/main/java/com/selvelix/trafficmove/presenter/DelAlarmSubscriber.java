/*
 * Handles the reply to AlarmPresenter.deleteAlarms. On code 0 it returns the ids that were sent,
 * so the view can drop them. Any other code, an error or a timeout calls onNoAlarms.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

import rx.Subscriber;

class DelAlarmSubscriber extends Subscriber<Root> {
    final AlarmPresenter presenter;
    /**
     * The ids the caller asked to delete, echoed back on success rather than taken from the server
     * reply.
     */
    final List alarmIds;

    DelAlarmSubscriber(AlarmPresenter alarmPresenter, List list) {
        this.presenter = alarmPresenter;
        this.alarmIds = list;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.warn("-----delAlarm  onError------ " + e.toString());
        presenter.view.onNoAlarms();
    }

    @Override
    public void onNext(Root result) {
        Logger.warn("-----delAlarm  onNext------: " + JsonUtils.toJson(result));
        // Any non-zero code is treated like a failure and reported through onNoAlarms.
        if (result.getCode() == 0) {
            presenter.view.onDeleteResult(alarmIds);
        } else {
            presenter.view.onNoAlarms();
        }
    }
}

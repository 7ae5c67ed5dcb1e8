/*
 * Connects an alarm view to an AlarmRepository. Each call takes a request Observable from the
 * repository and gives up after 30 seconds. The request runs on a new thread, and the result comes
 * back on the Android main thread to a subscriber that holds this presenter. That subscriber
 * reports to the view through the package-private view field.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.api2.AlarmRepository;
import com.selvelix.trafficmove.bean.request.RequestDelAlarmBean;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;
import com.selvelix.trafficmove.contract.AlarmContract;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlarmPresenter implements AlarmContract.AlarmPresenter {
    /**
     * Package-private so AlarmHistorySubscriber and DelAlarmSubscriber can call the view from
     * their callbacks.
     */
    AlarmContract.AlarmView view;
    private AlarmContract.AlarmApi model;

    public AlarmPresenter(AlarmContract.AlarmView alarmView) {
        this.view = alarmView;
        model = new AlarmRepository();
    }

    @Override
    public void fetchAlarms(RequestMessageBean bean) {
        // A timeout reaches the subscriber's onError, just as a network failure does.
        model.requestAlarms(bean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmHistorySubscriber(this));
    }

    @Override
    public void deleteAlarms(List<Integer> list, RequestDelAlarmBean bean) {
        // The caller's id list skips the request and goes straight to DelAlarmSubscriber, which
        // hands it back to the view once the server confirms.
        model.requestDeleteAlarm(bean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelAlarmSubscriber(this, list));
    }
}

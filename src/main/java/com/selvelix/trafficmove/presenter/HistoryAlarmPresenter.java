/*
 * Fetches messages for a RequestMessageBean through MessageRepository with a 30-second timeout,
 * running on a new thread and delivering on the main thread. The result goes to
 * LowVoltageHistorySubscriber, which is given this presenter.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestMessageBean;
import com.selvelix.trafficmove.contract.MessageContract.MessageApi;
import com.selvelix.trafficmove.contract.MessageContract.MessagePresenter;
import com.selvelix.trafficmove.contract.MessageContract.MessageView;
import com.selvelix.trafficmove.api2.MessageRepository;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryAlarmPresenter implements MessagePresenter {

    MessageView historyAlarmView;
    private MessageApi historyAlarmApi;

    public HistoryAlarmPresenter(MessageView view){
        historyAlarmView = view;
        historyAlarmApi = new MessageRepository();


    }

    @Override
    public void fetchMessages(RequestMessageBean body) {
        // A new subscriber is made for each call, so overlapping requests each deliver to the view
        // on their own.
        historyAlarmApi.requestMessages(body)
                .timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LowVoltageHistorySubscriber(this));
    }
}

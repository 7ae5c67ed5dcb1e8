/*
 * Loads message history. requestMessages forwards its RequestMessageBean to queryHistoryLowVoltage
 * and returns Root<MessageBean>. These are the same request and result types the alarm repository
 * uses for queryHistoryAlarm.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;
import com.selvelix.trafficmove.contract.MessageContract;

import rx.Observable;

public class MessageRepository implements MessageContract.MessageApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<MessageBean>> requestMessages(RequestMessageBean requestMessageBean) {
        return api.queryHistoryLowVoltage(requestMessageBean);
    }
}

/*
 * Connects the alarm contract to the shared TrafficApi service. Each method passes its request
 * bean unchanged to one endpoint and returns that call's Observable. No scheduling, mapping or
 * error handling is added, so the subscriber deals with all of these.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestDelAlarmBean;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;
import com.selvelix.trafficmove.contract.AlarmContract;

import rx.Observable;

public class AlarmRepository implements AlarmContract.AlarmApi {
    /**
     * Created once when the class is first loaded, so RetrofitHolder.retrofit must already be
     * non-null by then.
     */
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root> requestDeleteAlarm(RequestDelAlarmBean requestDelAlarmBean) {
        return api.deleteAlarm(requestDelAlarmBean);
    }

    @Override
    public Observable<Root<MessageBean>> requestAlarms(RequestMessageBean requestMessageBean) {
        return api.queryHistoryAlarm(requestMessageBean);
    }
}

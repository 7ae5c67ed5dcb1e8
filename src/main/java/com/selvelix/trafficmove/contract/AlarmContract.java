/*
 * Declares the alarm-list contract in three parts. The API returns RxJava Observables wrapping
 * Root responses for fetching and deleting alarms. The presenter methods take the matching request
 * beans. The view receives the alarm list, an empty result, the positions from a delete, or a bare
 * error callback.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestDelAlarmBean;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;

import java.util.List;

import rx.Observable;

public interface AlarmContract {
    interface AlarmApi{
        Observable<Root<MessageBean>> requestAlarms(RequestMessageBean requestMessageBean);
        Observable<Root> requestDeleteAlarm(RequestDelAlarmBean requestDelAlarmBean);
    }

    interface AlarmPresenter{
        void fetchAlarms(RequestMessageBean requestMessageBean);
        /**
         * The deletion carries the List<Integer> positions next to the request bean, the same type
         * that AlarmView.onDeleteResult receives.
         */
        void deleteAlarms(List<Integer> pos, RequestDelAlarmBean requestDelAlarmBean);
    }

    interface AlarmView{
        void showAlarms(Root<MessageBean> alarmBeanRoot);
        void onNoAlarms();
        void onDeleteResult(List<Integer> pos);

        void error();
    }
}

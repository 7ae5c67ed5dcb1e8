/*
 * Covers fetching ObdInfoBean data and saving an interval through separate model calls, keyed by a
 * serial bean and an interval bean. The view keeps separate error callbacks for the two, so a
 * failed save and a failed query can be told apart. Each callback carries a numeric code with its
 * message.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.ObdInfoBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.bean.request.RequestObdIntervalBean;

import rx.Observable;

public interface ObdContract {

    interface ObdModel {
        Observable<Root<ObdInfoBean>> fetchObdInfo(RequestCarSerNoBean requestCarSerNoBean);
        Observable<Root> saveObdInterval(RequestObdIntervalBean requestObdIntervalBean);
    }

    interface ObdView {
        void showObdInfo(ObdInfoBean obdInfoBean);
        void showIntervalError(int code, String msg);
        void showQueryError(int code, String msg);
        void showEmpty();
    }

    interface ObdPresenter {
        void requestObdInfo(RequestCarSerNoBean requestCarSerNoBean);
        void requestObdInterval(RequestObdIntervalBean requestObdIntervalBean);
    }
}

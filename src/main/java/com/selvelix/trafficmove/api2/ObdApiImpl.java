/*
 * OBD model for ObdContract. It reads a device's OBD info by car serial number and saves an OBD
 * reporting interval. Both calls go straight to the shared TrafficApi proxy and return its
 * Observable.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.ObdInfoBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.bean.request.RequestObdIntervalBean;
import com.selvelix.trafficmove.contract.ObdContract;

import rx.Observable;

public class ObdApiImpl implements ObdContract.ObdModel {
    public static final ApiDefinitions.TrafficApi api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);

    @Override
    public Observable<Root<ObdInfoBean>> fetchObdInfo(RequestCarSerNoBean request) {
        // Looks up by the serial number in the request bean; the result comes back as a Root typed
        // with ObdInfoBean.
        return api.queryObdInfo(request);
    }

    @Override
    public Observable<Root> saveObdInterval(RequestObdIntervalBean request) {
        // Write call, so the reply is an untyped Root that carries only the outcome.
        return api.editObdInterval(request);
    }

}

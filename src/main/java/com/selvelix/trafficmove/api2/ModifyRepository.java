/*
 * Serves the modify contract by forwarding the RequestModifyBean to modifyPassword. It returns a
 * plain Root with no typed payload, so callers get only the outcome.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestModifyBean;
import com.selvelix.trafficmove.contract.ModifyContract;

import rx.Observable;

public class ModifyRepository implements ModifyContract.ModifyModel {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root> modify(RequestModifyBean requestModifyBean) {
        return api.modifyPassword(requestModifyBean);
    }
}

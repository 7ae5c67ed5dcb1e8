/*
 * Serves the Rong token contract: requestRongToken forwards its RequestRebuildBean to getRyToken.
 * The home and login repositories also call this same endpoint, so any change to it affects all
 * three.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.contract.RongTokenContract;

import rx.Observable;

public class RyTokenRepository implements RongTokenContract.RongTokenApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<RyTokenBean>> requestRongToken(RequestRebuildBean requestRebuildBean) {
        return api.getRyToken(requestRebuildBean);
    }
}

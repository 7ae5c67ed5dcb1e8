/*
 * Looks up device data for a car serial number. fetchCarSerNo passes its RequestCarSerNoBean
 * straight to getDeviceInfo and returns the Observable of Root<DataCanBean>, which the caller
 * subscribes to and unwraps.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.DataCanBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.contract.CarSerNoContract;

import rx.Observable;

public class CarSerNoRepository implements CarSerNoContract.CarSerNoApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<DataCanBean>> fetchCarSerNo(RequestCarSerNoBean requestCarSerNoBean) {
        return api.getDeviceInfo(requestCarSerNoBean);
    }
}

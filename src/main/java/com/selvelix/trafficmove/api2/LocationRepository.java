/*
 * Fetches the last known location for the last-location contract. fetchMileage sends its
 * RequestMileageBean to getLastLocation and returns the Observable of Root<LocationBean> to the
 * caller without any change.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.LocationBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMileageBean;
import com.selvelix.trafficmove.contract.LastLocationContract;

import rx.Observable;

public class LocationRepository implements LastLocationContract.MileageApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<LocationBean>> fetchMileage(RequestMileageBean requestMileageBean) {
        return api.getLastLocation(requestMileageBean);
    }
}

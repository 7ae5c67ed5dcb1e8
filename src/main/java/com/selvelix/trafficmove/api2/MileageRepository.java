/*
 * Fetches a one-day trip result for a serial number. fetchMileage wraps the bare serial in a new
 * RequestMileageBean and calls getOneDayTrip, so callers supply only the serial and never build
 * the bean.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.MileageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMileageBean;
import com.selvelix.trafficmove.contract.OneDayTripContract;

import rx.Observable;

public class MileageRepository implements OneDayTripContract.MileageModel {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);


    @Override
    public Observable<Root<MileageBean>> fetchMileage(String serialNo) {
        RequestMileageBean requestMileageBean = new RequestMileageBean(serialNo);
        return api.getOneDayTrip(requestMileageBean);
    }
}

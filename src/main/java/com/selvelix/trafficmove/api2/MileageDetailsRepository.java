/*
 * Supplies track data for the mileage details contract. fetchMileageDetails passes its
 * RequestMileageDetalisBean to getTrack and returns an Observable of a Root-wrapped list of
 * MileageDetailsBean. Nothing is cached here, so each call produces a fresh request.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.MileageDetailsBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMileageDetalisBean;
import com.selvelix.trafficmove.contract.MileageDetailsContract;

import java.util.List;

import rx.Observable;

public class MileageDetailsRepository implements MileageDetailsContract.MileageDetailsModel {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<List<MileageDetailsBean>>> fetchMileageDetails(RequestMileageDetalisBean requestMileageDetalisBean) {
        return api.getTrack(requestMileageDetalisBean);
    }
}

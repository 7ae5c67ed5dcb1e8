/*
 * Both calls forward their request bean unchanged to the shared TrafficApi proxy and return its
 * Observable. The class keeps no state, so paging position and which video to delete are decided
 * entirely by the caller.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestDelVideoBean;
import com.selvelix.trafficmove.bean.request.RequestVideoPageBean;
import com.selvelix.trafficmove.contract.VideoPageContract;

import rx.Observable;

/**
 * Video model for VideoPageContract: a paged video list and video deletion, both answered with an
 * untyped Root.
 */
public class VideoApiImpl implements VideoPageContract.VideoModel {
    /**
     * Same static proxy pattern as the other ApiImpl classes.
     */
    public static final ApiDefinitions.TrafficApi api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);

    @Override
    public Observable<Root> deleteVideo(RequestDelVideoBean requestDelVideoBean) {
        // The video to delete is identified only by the contents of RequestDelVideoBean.
        return api.deleteVideo(requestDelVideoBean);
    }

    @Override
    public Observable<Root> fetchVideoPage(RequestVideoPageBean requestVideoPageBean) {
        // Page parameters ride in RequestVideoPageBean; the result Root is untyped, so the caller
        // parses the list itself.
        return api.videoPage(requestVideoPageBean);
    }

}

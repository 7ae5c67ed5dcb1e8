/*
 * Photograph model for PhotographContract. It covers three server calls: a one-click capture
 * request, a query of the photo history list, and deletion of chosen images. Each method maps one
 * contract call onto one TrafficApi endpoint, and nothing is kept between calls.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestDeleteImgs;
import com.selvelix.trafficmove.bean.request.RequestPhotoListBean;
import com.selvelix.trafficmove.bean.request.RequestPhotographBean;
import com.selvelix.trafficmove.contract.PhotographContract;

import rx.Observable;

public class PhotoApiImpl implements PhotographContract.PhotographModel {
    public static final ApiDefinitions.TrafficApi api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);

    @Override
    public Observable<Root> fetchPhotograph(RequestPhotographBean request) {
        // fetchPhotograph triggers the capture through oneClickPhoto; the reply is untyped, so
        // image data must come from a later fetchPhotoList.
        return api.oneClickPhoto(request);
    }

    @Override
    public Observable<Root<PhotographBean>> fetchPhotoList(RequestPhotoListBean request) {
        // The history list comes from the queryHistoryView endpoint as a Root typed with
        // PhotographBean.
        return api.queryHistoryView(request);
    }

    @Override
    public Observable<Root> deletePhotos(RequestDeleteImgs request) {
        // The ids of the images to remove are carried inside RequestDeleteImgs.
        return api.deleteView(request);
    }
}

/*
 * Provides two upload-related calls that both return Root<FileUploadResultBean>: requestUpload
 * goes to queryFileUploadResult and requestUploadWithRetry goes to remoteFileUpload. No repeat or
 * retry logic lives in this class. Each method returns the endpoint's Observable unchanged.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.FileUploadResultBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestFileUploadBean;
import com.selvelix.trafficmove.contract.FileUploadContract;

import rx.Observable;

public class FileUploadRepository implements FileUploadContract.FileUploadApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<FileUploadResultBean>> requestUpload(RequestFileUploadBean requestFileUploadBean) {
        return api.queryFileUploadResult(requestFileUploadBean);
    }

    @Override
    public Observable<Root<FileUploadResultBean>> requestUploadWithRetry(RequestFileUploadBean requestFileUploadBean) {
        return api.remoteFileUpload(requestFileUploadBean);
    }
}

/*
 * Starts a live video request from a caller-built request bean, running it on a new thread with a
 * 30-second timeout and delivering the reply on the Android main thread to StreamSwitchSubscriber.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.api2.VideoLiveRepository;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.contract.VideoLiveContract;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoLivePresenter implements VideoLiveContract.VideoLiveResultView {
    private VideoLiveContract.VideoLiveApi model;
    VideoLiveContract.VideoLiveStatusView view;

    public VideoLivePresenter(VideoLiveContract.VideoLiveStatusView carViewMyview) {
        this.view = carViewMyview;
        model = new VideoLiveRepository();
    }

    @Override
    public void startVideoLive(RequestVideoLiveBean requestBean) {
        model.requestVideoLive(requestBean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StreamSwitchSubscriber(this, requestBean));
    }
}

/*
 * Presenter for the video page. It loads a page of videos and deletes selected ones through a
 * VideoApiImpl model, and each request is handled by its own subscriber that updates view. Both
 * calls do the network work on a new thread, deliver on the Android main thread, and fail with a
 * timeout after 30 seconds.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.DelVideoBean;
import com.selvelix.trafficmove.bean.request.RequestDelVideoBean;
import com.selvelix.trafficmove.bean.request.RequestVideoPageBean;
import com.selvelix.trafficmove.contract.VideoPageContract;
import com.selvelix.trafficmove.api2.VideoApiImpl;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPagePresenterImpl
        implements VideoPageContract.VideoPresenter {

    /**
     * Package-private so the subscribers in this package can update it.
     */
    VideoPageContract.VideoView view;

    private VideoPageContract.VideoModel model;

    public VideoPagePresenterImpl(VideoPageContract.VideoView view) {
        this.view = view;
        model = new VideoApiImpl();
    }

    @Override
    public void requestVideoPage(RequestVideoPageBean requestVideoPageBean) {
        model.fetchVideoPage(requestVideoPageBean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoSubscriber(this));
    }

    @Override
    public void requestDeleteVideo(RequestDelVideoBean requestDelVideoBean, List<DelVideoBean> needDelVideos) {
        Logger.warn("delVideos---->" + requestDelVideoBean.toString());
        model.deleteVideo(requestDelVideoBean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteVideosSubscriber(this, needDelVideos));
    }
}

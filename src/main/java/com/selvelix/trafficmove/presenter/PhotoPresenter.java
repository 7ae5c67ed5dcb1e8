/*
 * Sends three photo requests for the photograph view: delete a set of images, fetch the photo
 * list, and trigger a new photograph. Each goes through PhotoApiImpl with a 30-second timeout and
 * runs on a new thread. Each is observed on the Android main thread by its own subscriber, which
 * reads this presenter's view field to report results.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.api2.PhotoApiImpl;
import com.selvelix.trafficmove.bean.request.RequestDeleteImgs;
import com.selvelix.trafficmove.bean.request.RequestPhotoListBean;
import com.selvelix.trafficmove.bean.request.RequestPhotographBean;
import com.selvelix.trafficmove.contract.PhotographContract;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoPresenter implements PhotographContract.PhotographPresenter {
    /**
     * The field is package-private so DeleteSubscriber, HistorySubscriber and PhotographSubscriber
     * can reach the view directly.
     */
    PhotographContract.PhotographView view;
    private PhotographContract.PhotographModel model;

    public PhotoPresenter(PhotographContract.PhotographView view) {
        this.view = view;
        this.model = new PhotoApiImpl();
    }

    /**
     * Only msg is sent to the server. The ids go to DeleteSubscriber, which reports them to the
     * view when the server answers with code 0.
     */
    @Override public void requestDeletePhotos(RequestDeleteImgs msg, List<Integer> ids) {
        Logger.warn("开始执行删除逻辑。。。。" + JsonUtils.toJson(msg));
        model.deletePhotos(msg)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSubscriber(this, ids));
    }

    @Override public void requestPhotoList(RequestPhotoListBean msg) {
        model.fetchPhotoList(msg).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistorySubscriber(PhotoPresenter.this));
    }

    @Override public void requestPhotograph(String serNo, int mirrorType) {
        // The request bean is built here from the serial number and mirror type rather than passed
        // in by the caller.
        RequestPhotographBean msg = new RequestPhotographBean();
        msg.setSerNo(serNo);
        msg.setMirrorType(mirrorType);
        model.fetchPhotograph(msg).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotographSubscriber(PhotoPresenter.this));
    }
}

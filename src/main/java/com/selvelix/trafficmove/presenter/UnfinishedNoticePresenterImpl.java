/*
 * Presenter that requests a page of unfinished notices from a NoticeApiImpl model and hands the
 * result to UnfinishedNoticeSubscriber, which updates view. The request runs on a new thread, is
 * delivered on the Android main thread, and fails with a timeout after 30 seconds.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestPageBean;
import com.selvelix.trafficmove.contract.UnfinishedNoticeContract;
import com.selvelix.trafficmove.api2.NoticeApiImpl;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnfinishedNoticePresenterImpl
        implements UnfinishedNoticeContract.UnfinishedNoticePresenter {

    /**
     * Package-private so UnfinishedNoticeSubscriber can reach it.
     */
    UnfinishedNoticeContract.UnfinishedNoticeView view;
    private static final String TAG = "UnfinishedNoticePresent";
    private UnfinishedNoticeContract.UnfinishedNoticeModel model;

    public UnfinishedNoticePresenterImpl(UnfinishedNoticeContract.UnfinishedNoticeView view) {
        this.view = view;
        model = new NoticeApiImpl();
    }

    @Override
    public void requestUnfinishedNotice(RequestPageBean requestPageBean) {
        model.fetchUnfinishedNotice(requestPageBean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnfinishedNoticeSubscriber(this));
    }
}

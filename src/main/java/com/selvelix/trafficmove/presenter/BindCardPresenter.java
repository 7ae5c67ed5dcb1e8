/*
 * Sends a card-binding request through BindCardInfoRepository with a 30-second timeout, runs it on
 * a new thread and delivers on the main thread. ModifyCarSubscriber receives the result and
 * reports through this presenter's bindCardView field, so that field must stay visible within the
 * package.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.contract.BindCardContract;
import com.selvelix.trafficmove.api2.BindCardInfoRepository;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindCardPresenter implements BindCardContract.BindCardPresenter {

    BindCardContract.BindCardView bindCardView;
    private BindCardContract.BindCardApi bindCardApi;

    public BindCardPresenter(BindCardContract.BindCardView view){
        bindCardView = view;
        bindCardApi = new BindCardInfoRepository();
    }

    @Override
    public void bindCardRequest(RequestBindcardBean body) {
        bindCardApi.fetchCarSerNoByBind(body)
                .timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyCarSubscriber(this));
    }
}

/*
 * Requests a fresh chat token through RyTokenRepository with a 30-second timeout, running on a new
 * thread and delivering on the main thread to RefreshRyTokenSubscriber. RongConnectCallback
 * reaches rebuildView through that subscriber's presenter, so the field stays visible within the
 * package.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.contract.RongTokenContract.RongTokenApi;
import com.selvelix.trafficmove.contract.RongTokenContract.RongTokenPresenter;
import com.selvelix.trafficmove.contract.RongTokenContract.RongTokenView;
import com.selvelix.trafficmove.api2.RyTokenRepository;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RebuildPresenter implements RongTokenPresenter{
    RongTokenView rebuildView;
    private RongTokenApi rebuildApi;

    public RebuildPresenter(RongTokenView view){
        rebuildView = view;
        rebuildApi = new RyTokenRepository();

    }
    @Override
    public void refreshRongToken(RequestRebuildBean body) {
        rebuildApi.requestRongToken(body)
                .timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshRyTokenSubscriber(this));
    }
}

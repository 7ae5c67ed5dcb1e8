/*
 * Sends a navigation request for the view and passes the reply to NavigationSubscriber, which
 * reads the package-private view field. The model is created here, so each presenter has its own
 * NavigationApiImpl.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestNavigationBean;
import com.selvelix.trafficmove.contract.NavigationContract;
import com.selvelix.trafficmove.contract.NavigationContract.NavigationModel;
import com.selvelix.trafficmove.contract.NavigationContract.NavigationView;
import com.selvelix.trafficmove.api2.NavigationApiImpl;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavigationPresenter implements NavigationContract.NavigationPresenter {
    NavigationView view;
    private NavigationModel model;

    public NavigationPresenter(NavigationView view) {
        this.view = view;
        model = new NavigationApiImpl();
    }

    @Override
    public void requestNavigation(RequestNavigationBean bean) {
        // Uses a 30-second timeout, runs the work on a new thread and delivers the reply on the
        // main thread. A timeout is delivered to onError as a TimeoutException.
        model.fetchNavigation(bean).timeout
                (30L, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NavigationSubscriber(this));
    }
}

/*
 * Runs the two OBD calls for the view: reading OBD information for a car serial number and saving
 * an OBD interval. Both use the same pipeline, with a 30-second timeout, a new thread for the
 * request and delivery on the main thread. They differ only in the model method and the
 * subscriber, and each subscriber reports through the package-private view field.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.bean.request.RequestObdIntervalBean;
import com.selvelix.trafficmove.contract.ObdContract;
import com.selvelix.trafficmove.contract.ObdContract.ObdModel;
import com.selvelix.trafficmove.contract.ObdContract.ObdView;
import com.selvelix.trafficmove.api2.ObdApiImpl;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObdPresenter implements ObdContract.ObdPresenter {
    private static final String TAG = "ObdPresenter";
    ObdView view;
    private ObdModel model;

    public ObdPresenter(ObdView view) {
        this.view = view;
        model = new ObdApiImpl();
    }

    @Override
    public void requestObdInfo(RequestCarSerNoBean bean) {
        // Results go to ObdInfoSubscriber, which calls showObdInfo or showQueryError.
        model.fetchObdInfo(bean).timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObdInfoSubscriber(this));
    }

    @Override
    public void requestObdInterval(RequestObdIntervalBean bean) {
        // Results go to ObdIntervalSubscriber, which calls showEmpty or showIntervalError.
        model.saveObdInterval(bean).timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObdIntervalSubscriber(this));
    }
}

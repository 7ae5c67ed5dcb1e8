/*
 * Sends a caller-built password change request through the repository on a new thread with a
 * 30-second timeout, and delivers the reply on the Android main thread to
 * ModifyPasswordSubscriber, which reports to this presenter's view.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.api2.ModifyRepository;
import com.selvelix.trafficmove.bean.request.RequestModifyBean;
import com.selvelix.trafficmove.contract.ModifyContract;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPasswordPresenter implements ModifyContract.ModifyPresenter {
    private ModifyContract.ModifyModel model;
    ModifyContract.ModifyView view;

    public ModifyPasswordPresenter(ModifyContract.ModifyView modifyView) {
        this.view = modifyView;
        model = new ModifyRepository();
    }

    @Override
    public void requestModify(RequestModifyBean bean) {
        // The bean is passed on as given; no fields are checked here.
        model.modify(bean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyPasswordSubscriber(this));
    }
}

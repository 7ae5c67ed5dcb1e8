/*
 * Handles the two network calls of the forgotten-password flow: fetching a verification code for a
 * phone number and submitting the reset. Each call runs on a new thread with a 30-second timeout
 * and reports on the main thread to its own subscriber, which reads the package-private view
 * field.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestForgetPasswordBean;
import com.selvelix.trafficmove.contract.ForgetPasswordContract;
import com.selvelix.trafficmove.contract.ForgetPasswordContract.ForgetPasswordApi;
import com.selvelix.trafficmove.contract.ForgetPasswordContract.ForgetPasswordView;
import com.selvelix.trafficmove.api2.ForgetPasswordRepository;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresenter implements ForgetPasswordContract.ForgetPasswordPresenter {
    ForgetPasswordView view;
    private ForgetPasswordApi model;

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        this.view = view;
        model = new ForgetPasswordRepository();
    }

    @Override
    public void submitForgetPassword(RequestForgetPasswordBean bean) {
        model.resetPassword(bean).timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgetPasswordSubscriber(this));
    }

    @Override
    public void requestVerifyCode(String phone, int isForget) {
        // isForget is passed to the model unchanged. A timeout reaches
        // VerifyCodeSubscriber.onError like any other failure.
        model.fetchVerifyCode(phone, isForget).timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyCodeSubscriber(this));
    }
}

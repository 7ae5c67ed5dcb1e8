/*
 * Presenter for registration. It sends verification-code and registration requests through a
 * UserApiImpl model and routes each result to its own subscriber, which updates view. Both
 * requests use the same pipeline: the network call runs on a new thread and results arrive on the
 * Android main thread. A request with no result within 30 seconds fails with a timeout that
 * reaches the subscriber's onError.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.contract.VerifyCodeContract;
import com.selvelix.trafficmove.api2.UserApiImpl;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl
        implements VerifyCodeContract.VerifyCodePresenter {

    /**
     * Package-private so the subscribers in this package can call the view directly.
     */
    VerifyCodeContract.VerifyCodeView view;

    private VerifyCodeContract.VerifyCodeModel model;

    public RegisterPresenterImpl(VerifyCodeContract.VerifyCodeView view) {
        this.view = view;
        model = new UserApiImpl();
    }

    @Override
    public void requestVerifyCode(String phoneNum, int type) {
        model.fetchVerifyCode(phoneNum, type)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterVerifyCodeSubscriber(this));
    }

    @Override
    public void requestVerify(String phone, String userName, String password) {
        model.verify(phone, userName, password)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSubscriber(this));
    }
}

/*
 * Reports the verification-code request. Code 0 passes the code value from the reply data to
 * showVerifyCodeSent, any other code shows the server message, and a failed call shows the generic
 * service error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class VerifyCodeSubscriber extends Subscriber<Root<VerifyCodeBean>> {
    final ForgetPasswordPresenter presenter;

    VerifyCodeSubscriber(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showCodeError(CardApplication.getInstance().getString(R.string
                .service_error));
    }

    @Override
    public void onNext(Root<VerifyCodeBean> root) {
        // Logged for every reply, before the code is checked.
        Logger.warn("Forget--获取验证码成功");
        if (root.getCode() == 0) {
            presenter.view.showVerifyCodeSent(root.getData().getCode());
        } else {
            presenter.view.showCodeError(root.getMsg());
        }

    }
}

/*
 * Turns the reset-password reply into a view message. Code 0 shows the server's message as
 * information, any other code shows it as an error, and a failed call or timeout shows the generic
 * service error string.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class ForgetPasswordSubscriber extends Subscriber<Root> {
    final ForgetPasswordPresenter presenter;

    ForgetPasswordSubscriber(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("<---forgetPassword Error-->" + e.toString());
        presenter.view.showPasswordError(CardApplication.instance.getString(R.string
                .service_error));
    }

    @Override
    public void onNext(Root root) {
        // The whole reply is logged as JSON before the code check, for success and failure alike.
        Logger.warn("忘记密码--->" + JsonUtils.toJson(root));
        if (root.getCode() == 0) {
            presenter.view.showPasswordMessage(root.getMsg());
        } else {
            presenter.view.showPasswordError(root.getMsg());
        }
    }
}

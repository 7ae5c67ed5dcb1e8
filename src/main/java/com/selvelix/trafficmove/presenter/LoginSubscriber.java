/*
 * Handles the login reply for AccountPresenter. Code 0 hands the reply to the presenter to save,
 * and any other code passes the server message and code to the login view. Call failures show the
 * service error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class LoginSubscriber extends Subscriber<Root<LoginBean>> {
    final AccountPresenter presenter;

    LoginSubscriber(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onNext(Root<LoginBean> root) {
        // A null reply is ignored, so the view receives no status for it.
        if (root == null) {
            return;
        }
        Logger.warn("login-->" + root.getCode());
        if (root.getCode() == 0) {
            presenter.saveLoginInfo(root);
        } else {
            //这里修改是否需要更新的逻辑
            presenter.loginView.showLoginStatus(root.getMsg(), root.getCode());
        }
    }

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
        // 取最底层的异常原因
        Throwable cause = e;
        // The loop walks getCause() until it reaches the innermost exception, so only the deepest
        // cause is logged.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        Logger.prependCallerInfo("<---loginError-->" + cause.toString());
        // Call failures are reported with code 0, the same value the success path checks for, and
        // the view sees it together with the service error text.
        presenter.loginView.showLoginStatus(CardApplication.instance.getString(R.string.service_error), 0);
    }
}

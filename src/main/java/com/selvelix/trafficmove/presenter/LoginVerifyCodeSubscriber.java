/*
 * Handles the login verification-code request for the presenter's loginView. Code 0 hands the code
 * from the response data to showLoginMessage, and a non-zero code shows the server's message
 * through showLoginFailure.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class LoginVerifyCodeSubscriber extends Subscriber<Root<VerifyCodeBean>> {

	final AccountPresenter presenter;

	LoginVerifyCodeSubscriber(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void onCompleted() {
		Logger.warn("WPTAG", "onCompleted-->");
	}

	/**
	 * Network failures and timeouts land here and show the generic service error with status 0,
	 * not a server message.
	 */
	@Override public void onError(Throwable e) {
		Logger.warn("<------getVerifyCode onError-->" + e.toString());
		presenter.loginView.showLoginStatus(
				CardApplication.instance.getString(R.string.service_error), 0);
	}

	@Override public void onNext(Root<VerifyCodeBean> verifyCodeBeanRoot) {
		// A null response is dropped without updating the view.
		if (verifyCodeBeanRoot == null) {
			return;
		}
		Logger.warn("WPTAG", "login verifyCodeBeanRoot-->" + verifyCodeBeanRoot.getCode());
		if (verifyCodeBeanRoot.getCode() == 0) {
			presenter.loginView.showLoginMessage(verifyCodeBeanRoot.getData().getCode());
		} else {
			presenter.loginView.showLoginFailure(verifyCodeBeanRoot.getMsg());
		}
	}
}

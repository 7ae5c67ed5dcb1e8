/*
 * Handles the automatic-login response for AccountPresenter. Code 0 saves the login info, any
 * other code logs the user out, and a null response is ignored. Errors are only logged, so the
 * presenter is not called.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class AutoLoginSubscriber extends Subscriber<Root<LoginBean>> {
	final AccountPresenter presenter;

	AutoLoginSubscriber(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		Throwable cause = e;
		while ((cause != null)) {
			cause = cause.getCause();
		}
		Logger.prependCallerInfo("<---autoLoginError-->" + e.toString());
	}

	@Override
	public void onNext(Root<LoginBean> root) {
		if (root == null) {
			return;
		}
		if (root.getCode() == 0) {
			presenter.saveLoginInfo(root);
		} else {
			presenter.logout();
		}
	}
}

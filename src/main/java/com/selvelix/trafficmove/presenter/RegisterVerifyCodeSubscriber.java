/*
 * Handles the registration verification-code response. Code 0 passes the code from the response
 * data to showVerifySuccess, a non-zero code shows the server message, and an error or timeout
 * shows the generic service error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.VerifyCodeBean;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class RegisterVerifyCodeSubscriber extends Subscriber<Root<VerifyCodeBean>> {

	final RegisterPresenterImpl presenter;

	RegisterVerifyCodeSubscriber(RegisterPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override public void onCompleted() {
		Logger.warn("WPTAG", "onCompleted-->");
	}

	@Override public void onError(Throwable e) {
		Logger.prependCallerInfo(" getVerifyCode onError-->" + e.toString());
		presenter.view.showCodeError(
				CardApplication.instance.getString(R.string.service_error));
	}

	@Override public void onNext(Root<VerifyCodeBean> verifyCodeBeanRoot) {
		// A null response is skipped without updating the view.
		if (verifyCodeBeanRoot == null) {
			return;
		}
		Logger.warn("WPTAG", "verifyCodeBeanRoot-->" + verifyCodeBeanRoot.getCode());
        Logger.warn("WPTAG", "verifyCodeBeanRoot-->" + verifyCodeBeanRoot.getMsg());
		if (verifyCodeBeanRoot.getCode() == 0) {
			// A code of 0 is taken to mean data is present; its code field is what the view
			// receives.
			presenter.view.showVerifySuccess(verifyCodeBeanRoot.getData()
					.getCode());
		} else {
			presenter.view.showCodeError(verifyCodeBeanRoot.getMsg());
		}
	}
}

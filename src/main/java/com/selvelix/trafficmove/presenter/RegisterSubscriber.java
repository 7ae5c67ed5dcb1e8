/*
 * Handles the registration response for RegisterPresenterImpl. Code 0 shows the success string via
 * showCodeSent, a non-zero code shows the server message via showCodeError, and a transport error
 * shows the generic service error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class RegisterSubscriber extends Subscriber<Root> {

	final RegisterPresenterImpl presenter;

	RegisterSubscriber(RegisterPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override public void onCompleted() {

	}

	@Override public void onError(Throwable e) {
		presenter.view.showCodeError(CardApplication.instance.getString(R.string.service_error));
	}

	@Override public void onNext(Root root) {
		// Null responses are ignored and the view is not updated.
		if (root == null) {
			return;
		}
		Logger.warn("WPTAG", "verifyCodeBeanRoot-->" + root.getCode());
		if (root.getCode() == 0) {
			presenter.view.showCodeSent(CardApplication.getInstance().getString(R.string.regester_success_str));
		} else {
			presenter.view.showCodeError(root.getMsg());
		}
	}
}

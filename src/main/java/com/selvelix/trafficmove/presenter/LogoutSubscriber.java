/*
 * Handles the logout response. Code 0 shows the server message and then calls presenter.logout(),
 * while a non-zero code or an error only shows an error on sessionView.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class LogoutSubscriber extends Subscriber<Root> {
	final AccountPresenter presenter;

	LogoutSubscriber(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		Logger.prependCallerInfo("logout onError " + e.toString());
		// Every sessionView call is guarded because that view may be null.
		if (presenter.sessionView != null) {
			presenter.sessionView.showTokenError(
					CardApplication.instance.getString(R.string.service_error));
		}
	}

	@Override
	public void onNext(Root root) {
		Logger.warn("logout onNext ");
		if (root.getCode() == 0) {
			if (presenter.sessionView != null) {
                presenter.sessionView.showTokenMessage(root.getMsg());
			}
			// Outside the null check, so the local logout still happens when no sessionView is
			// attached.
			presenter.logout();
		} else {
			if (presenter.sessionView != null) {
				presenter.sessionView.showTokenError(root.getMsg());
			}
		}
	}
}

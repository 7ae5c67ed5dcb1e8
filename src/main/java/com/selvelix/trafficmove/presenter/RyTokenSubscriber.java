/*
 * Continues login after the IM token request. On code 0 it stores the token in shared preferences
 * under "RyToken" and connects RongIMClient with it, passing the earlier login response to the
 * presenter's RongLoginCallback. A non-zero code shows the server message and an error shows the
 * generic service error, both with status 0 on loginView.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

import rx.Subscriber;

class RyTokenSubscriber extends Subscriber<Root<RyTokenBean>> {

	final AccountPresenter presenter;
	/**
	 * Login response from the preceding step, kept only to be handed to RongLoginCallback when
	 * connecting.
	 */
	final Root root;

	RyTokenSubscriber(AccountPresenter presenter, Root root) {
		this.presenter = presenter;
		this.root = root;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		Logger.warn("<------getRyToken onError-->");
		presenter.loginView.showLoginStatus(CardApplication.instance.getString(R.string.service_error), 0);
	}

	@Override
	public void onNext(Root<RyTokenBean> ryTokenBeanRoot) {
		if (ryTokenBeanRoot.getCode() == 0) {
			SharedPrefsUtils.putPreference(CardApplication.getInstance(), "RyToken",
					ryTokenBeanRoot.getData()
							.getRyToken());
			RongIMClient.connect(ryTokenBeanRoot.getData()
										 .getRyToken(), presenter.new RongLoginCallback(root));
		} else {
			presenter.loginView.showLoginStatus(ryTokenBeanRoot.getMsg(), 0);
		}
	}
}

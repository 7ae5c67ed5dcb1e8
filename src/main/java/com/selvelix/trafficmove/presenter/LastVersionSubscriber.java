/*
 * Delivers the latest-version lookup to the presenter's versionView. Code 0 passes the returned
 * data to showLastVersion, while a non-zero code or a request error both fall back to
 * showNoUpdate.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.LastVersionBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class LastVersionSubscriber extends Subscriber<Root<LastVersionBean>> {
	final AccountPresenter presenter;

	LastVersionSubscriber(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void onCompleted() {

	}

	@Override public void onError(Throwable e) {
		Logger.prependCallerInfo("<------getLastVersion onError----> ");
		presenter.versionView.showNoUpdate();
	}

	@Override public void onNext(Root<LastVersionBean> lastVersionBeanRoot) {
		if (lastVersionBeanRoot.getCode() == 0) {
			presenter.versionView.showLastVersion(lastVersionBeanRoot.getData());
		} else presenter.versionView.showNoUpdate();
	}
}

/*
 * Delivers a page of unfinished notices. Code 0 passes the data to showUnfinishedNotice, and any
 * other code passes both the code and the message to showError.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.UnfinishedNoticeBean;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class UnfinishedNoticeSubscriber extends Subscriber<Root<UnfinishedNoticeBean>> {

	final UnfinishedNoticePresenterImpl presenter;

	UnfinishedNoticeSubscriber(UnfinishedNoticePresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override public void onCompleted() {

	}

	/**
	 * Errors and timeouts are only logged; the view receives no callback in this case.
	 */
	@Override public void onError(Throwable e) {
		Logger.warn("queryUnfinishedNoticePage  onError-->" + e.toString());
	}

	@Override public void onNext(Root<UnfinishedNoticeBean> unfinishedNoticeBeanRoot) {
		if (unfinishedNoticeBeanRoot.getCode() == 0) {
			presenter.view.showUnfinishedNotice(unfinishedNoticeBeanRoot.getData());
		} else {
			presenter.view.showError(unfinishedNoticeBeanRoot.getCode(), unfinishedNoticeBeanRoot.getMsg());
		}
	}
}

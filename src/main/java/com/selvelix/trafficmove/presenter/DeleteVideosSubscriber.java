/*
 * Reports the result of a delete-videos request to the view of VideoPagePresenterImpl.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.DelVideoBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import java.util.List;

import rx.Subscriber;

class DeleteVideosSubscriber extends Subscriber<Root> {

	final VideoPagePresenterImpl presenter;
	/**
	 * The entries the caller asked to delete. They are passed back unchanged to showDeletedVideos
	 * once the server returns code 0, so the view removes exactly these.
	 */
	final List<DelVideoBean> videos;

	DeleteVideosSubscriber(VideoPagePresenterImpl p, List<DelVideoBean> videos) {
		this.presenter = p;
		this.videos = videos;
	}

	@Override public void onCompleted() {

	}

	/**
	 * A transport error and a non-zero code both show the same generic service error string, so
	 * the server's own message is never displayed.
	 */
	@Override public void onError(Throwable e) {
		Logger.prependCallerInfo(" videoPage onError-->" + e.toString());
		presenter.view.showVideoLiveError(
				CardApplication.instance.getString(R.string.service_error));
	}

	@Override public void onNext(Root root) {
		if (root.getCode() == 0) {
			presenter.view.showDeletedVideos(videos);
		} else {
			presenter.view.showVideoLiveError(
					CardApplication.instance.getString(R.string.service_error));
		}
	}
}

/*
 * Turns a reply for VideoPagePresenterImpl into a view update based on the server code. Any call
 * failure is logged with caller info and mapped to the localized service error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class VideoSubscriber extends Subscriber<Root> {
    /**
     * Only the presenter's view field is used here, so that field must be reachable from this
     * package.
     */
    final VideoPagePresenterImpl presenter;

    VideoSubscriber(VideoPagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
        Logger.prependCallerInfo(" videoPage onError-->" + e.toString());
        presenter.view.showVideoLiveError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override public void onNext(Root root) {
        if (root.getCode() == 0) {
            // Success is reported through showVideoResult with "true" and 0; failures go to
            // showVideoLiveError with the server message.
            presenter.view.showVideoResult("true", 0);
        } else {
            presenter.view.showVideoLiveError(root.getMsg());
        }
    }
}

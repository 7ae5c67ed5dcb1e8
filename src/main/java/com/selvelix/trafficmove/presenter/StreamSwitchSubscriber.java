/*
 * Handles the reply to a stream-switch request from VideoLivePresenter. Code 0 passes the request
 * bean's mirror type to showVideoLiveCode. A non-zero code, or a stream error, shows the
 * service_error string.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;

import rx.Subscriber;

class StreamSwitchSubscriber extends Subscriber<Root> {
    final VideoLivePresenter presenter;
    final RequestVideoLiveBean bean;

    StreamSwitchSubscriber(VideoLivePresenter videoLivePresenter, RequestVideoLiveBean videoLiveBean) {
        this.presenter = videoLivePresenter;
        this.bean = videoLiveBean;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showVideoLiveError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root result) {
        // A null result is ignored, so the view gets neither success nor error for it.
        if (result != null) {
            if (result.getCode() == 0) {
                presenter.view.showVideoLiveCode(bean.getMirrorType());
            } else {
                presenter.view.showVideoLiveError(CardApplication.instance.getString(R.string.service_error));
            }
        }
    }
}

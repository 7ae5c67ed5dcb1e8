/*
 * Fetches a fresh IM token for CommandPresenter and reconnects the Rong IM client with it. On code
 * 0 the token goes to RongIMClient.connect with a RongReconnectCallback built on this subscriber;
 * stream errors show the service_error text through the presenter's view.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.utils.Logger;

import io.rong.imlib.RongIMClient;

import rx.Subscriber;

class ReconnectRyTokenSubscriber extends Subscriber<Root<RyTokenBean>> {

    /**
     * Read for its view field when an error arrives.
     */
    final CommandPresenter listener;

    ReconnectRyTokenSubscriber(CommandPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Token failures are reported through the index error view.
        Logger.prependCallerInfo("HomePresenter indexError" + e.toString());
        // The presenter's view may be null; the alert is then skipped and the error is only
        // logged.
        if (listener.view != null) {
            listener.view.showVideoAlert(CardApplication.instance.getString(R.string
                    .service_error));
        }
    }

    @Override
    public void onNext(Root<RyTokenBean> root) {
        // A nonzero code is ignored. Code 0 requires non-null data for the token.
        if (root.getCode() == 0) {
            // Passes this subscriber to the callback, so the callback can reach the presenter
            // through listener.
            RongIMClient.connect(root.getData().getRyToken(), new
                    RongReconnectCallback(this));
        }
    }
}

/*
 * Delivers the reply to PhotoPresenter's photo list request to the photograph view. A reply with
 * code 0 is passed whole to showPhotoList, and any other code shows the server's own message. A
 * failed call is logged and mapped to a localized error text.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.contract.PhotographContract;
import com.selvelix.trafficmove.utils.Logger;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

class HistorySubscriber extends Subscriber<Root<PhotographBean>> {
    final PhotoPresenter presenter;

    HistorySubscriber(PhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
        PhotographContract.PhotographView hView;
        int msgId;
        Logger.warn("historyView onError-->" + e.toString());
        // HTTP 401 shows the not-admin message; any other HTTP status shows the generic service
        // error. Non-HTTP errors, including the 30 s timeout, show the generic service error.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // The status is read from the response and logged with caller info before the message
            // is chosen. For example, 503 falls to the else branch and picks service_error.
            int code = exception.response().code();
            Logger.prependCallerInfo("<---historyView code-->" + code);
            if (code == 401) {
                // 401 是认证失败
                hView = presenter.view;
                msgId = R.string.not_admin_str;
            } else {
                hView = presenter.view;
                msgId = R.string.service_error;
            }
        } else {
            hView = presenter.view;
            msgId = R.string.service_error;
        }
        // Every branch picks the same view, so only msgId varies, and the string is resolved
        // through the application instance when the error arrives.
        hView.showVideoLiveError(CardApplication.instance.getString(msgId));
    }

    @Override public void onNext(Root<PhotographBean> root) {
        if (root.getCode() == 0) {
            presenter.view.showPhotoList(root);
        } else {
            // A non-zero code shows root.getMsg() unchanged, so this text comes from the server
            // and is not a localized resource.
            presenter.view.showVideoLiveError(root.getMsg());
        }
    }
}

/*
 * Reports the outcome of a photograph request. Code 0 calls showPhotoList with null, and any other
 * code shows the server message. A call failure is logged with caller info and shows the localized
 * service error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class PhotographSubscriber extends Subscriber<Root> {
    final PhotoPresenter presenter;

    PhotographSubscriber(PhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
        Logger.prependCallerInfo(" oneClickPhoto onError-->" + e.toString());
        presenter.view.showVideoLiveError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override public void onNext(Root root) {
        Logger.warn("........拍照成功..getMsg........." + root.getMsg() +"  code: " + root.getCode());
        if (root.getCode() == 0) {
            // No list data is passed on success, so the view receives null instead of a Root.
            presenter.view.showPhotoList(null);
        } else {
            presenter.view.showVideoLiveError(root.getMsg());
        }
    }
}

/*
 * Maps the navigation reply onto the view. Code 0 passes the server message to showNavigation, any
 * other code passes it to showError, and a failed call shows the generic service error text.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class NavigationSubscriber extends Subscriber<Root> {
    final NavigationPresenter presenter;

    NavigationSubscriber(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo(" oneClickNavigation onError-->" + e.toString());
        presenter.view.showError(CardApplication.instance.getString(R.string
                .service_error));
    }

    @Override
    public void onNext(Root root) {
        if (root.getCode() == 0) {
            // On success the view gets the message text, not the data part of the reply.
            presenter.view.showNavigation(root.getMsg());
        } else {
            presenter.view.showError(root.getMsg());
        }
    }
}

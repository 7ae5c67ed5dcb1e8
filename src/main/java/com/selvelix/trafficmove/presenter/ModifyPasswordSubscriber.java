/*
 * Reports the outcome of a password change: the server message goes to showSuccess on code 0 and
 * to showError otherwise, and stream errors show the generic service error text.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

/**
 * Root is used without a type argument; only the code and message of the reply are read.
 */
class ModifyPasswordSubscriber extends Subscriber<Root> {
    final ModifyPasswordPresenter presenter;

    ModifyPasswordSubscriber(ModifyPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the exception's cause is logged, which prints "null" when it has none.
        Logger.warn("modifyPassword throwable-->" + String.valueOf(e.getCause()));
        presenter.view.showError(CardApplication.getInstance().getString(R.string.service_error));
    }

    @Override
    public void onNext(Root root) {
        Logger.warn("modifyPassword--->" + JsonUtils.toJson(root));
        if (root.getCode() == 0) {
            presenter.view.showSuccess(root.getMsg());
        } else {
            presenter.view.showError(root.getMsg());
        }
    }
}

/*
 * Delivers the OBD information reply. Code 0 hands the data to showObdInfo, and any other code
 * passes the server code and message to showQueryError, so the view has one error path for server
 * and transport failures.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.ObdInfoBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class ObdInfoSubscriber extends Subscriber<Root<ObdInfoBean>> {
    final ObdPresenter presenter;

    ObdInfoSubscriber(ObdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged and reach the view as code -1 with the service error text.
        Logger.warn("queryObdInfo  onError-->" + e.toString());
        presenter.view.showQueryError(-1, CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root<ObdInfoBean> root) {
        // Only code 0 counts as success; any other value, positive or negative, goes to the error
        // branch.
        if (root.getCode() == 0) {
            presenter.view.showObdInfo(root.getData());
        } else {
            presenter.view.showQueryError(root.getCode(), root.getMsg());
        }
    }
}

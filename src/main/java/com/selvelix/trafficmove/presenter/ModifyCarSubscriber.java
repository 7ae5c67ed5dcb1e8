/*
 * Handles the reply to BindCardPresenter's bind request. A nonzero code shows the server's message
 * as an error. Code 0 saves the returned serial number under SERIAL_NO and shows the message. A
 * transport failure shows the generic service error string.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import rx.Subscriber;

class ModifyCarSubscriber extends Subscriber<Root<RequestCarSerNoBean>>{

    final BindCardPresenter presenter;

    ModifyCarSubscriber(BindCardPresenter basePresenter){
        super();
        this.presenter = basePresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Walks down to the innermost cause so the log names the underlying failure rather than a
        // wrapper around it.
        while (e != null && e.getCause() != null) {
            e = e.getCause();
        }
        Logger.prependCallerInfo("<-----modifyCar onError --->" + e.toString());
        presenter.bindCardView.showModifyCarError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root<RequestCarSerNoBean> root) {
        // Any code other than 0 counts as failure; only the success branch reads getData, so a
        // failed reply with no data is never touched.
        if (root.getCode() != 0) {
            presenter.bindCardView.showModifyCarError(root.getMsg());
            Logger.warn("modifyCar onError");
        }else {
            Logger.warn("modifyCar success"+root.getData().getSerNo());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "SERIAL_NO",root.getData().getSerNo());
            presenter.bindCardView.showModifyCarMessage(root.getMsg());
        }
    }
}

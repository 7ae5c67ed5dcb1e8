/*
 * Handles the reply to a user-info change made through CarPresenter. The field named view holds
 * the name given at construction, not a view. On code 0 that name goes to the view's showResult;
 * otherwise the server's message is shown, and a transport failure shows the generic service
 * error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber<Root>{

    final CarPresenter presenter;
    final String view;
    UserInfoSubscriber(CarPresenter presenter,String name){
        super();
        this.presenter = presenter;
        this.view = name;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("modifyUserInfo onError ");
        presenter.view.showInfoMessage(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root root) {
        if (root.getCode() == 0){
            presenter.view.showResult(view);
        }else presenter.view.showInfoMessage(root.getMsg());

    }
}

/*
 * Handles the reply to CarPresenter.fetchCollisionLevel. On code 0 it hands the decoded
 * CollisionLevelBean to the view. A non-zero code, an error or a timeout shows the shared
 * service-error hint.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.CollisionLevelBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class CollisionLevelSubscriber extends Subscriber<Root<CollisionLevelBean>> {
    final CarPresenter presenter;

    CollisionLevelSubscriber(CarPresenter carPresenter) {
        this.presenter = carPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("getCollisionLevel onError " + e.toString());
        presenter.view.showHint(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root<CollisionLevelBean> result) {
        if (result != null) {
            // The whole reply is serialized back to JSON only for the log.
            Logger.warn("getCollisionLevel --->" + JsonUtils.toJson(result));
            if (result.getCode() == 0) {
                CollisionLevelBean data = result.getData();
                // The data may still be null here; it is passed to the view as is.
                presenter.view.showCollisionLevel(data);
                return;
            }
            // Reached only for a non-null reply with a non-zero code; a null reply shows nothing.
            presenter.view.showHint(CardApplication.instance.getString(R.string.service_error));
        }
    }
}

/*
 * Handles the reply to CarPresenter.selectCollisionLevel and remembers the index that was sent. On
 * code 0 it passes that index to showResultCode, tagged "updateCollisionLevel". An error or
 * timeout shows the service-error hint, and a null reply shows it through showSettingsMessage.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class UpdateCollisionLevelSubscriber extends Subscriber<Root> {
    final CarPresenter presenter;
    /**
     * The index sent to the server, kept so success can report it without parsing the reply.
     */
    final int level;

    UpdateCollisionLevelSubscriber(CarPresenter carPresenter, int i) {
        this.presenter = carPresenter;
        this.level = i;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.prependCallerInfo("updateCollisionLevel onError " + e.toString());
        presenter.view.showHint(CardApplication.instance.getString(R.string.service_error));
    }

    @Override
    public void onNext(Root result) {
        if (result != null) {
            // A non-zero code returns without any view call.
            if (result.getCode() == 0) {
                presenter.view.showResultCode(level, "updateCollisionLevel");
            }
            return;
        }
        // Only a null reply reaches this line.
        presenter.view.showSettingsMessage(CardApplication.instance.getString(R.string.service_error));
    }
}

/*
 * Finishes a parameter write. On code 0 it copies into AppPrefs only the fields the request set,
 * then reports success. A non-zero code reports the code and message and leaves the stored values
 * unchanged.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.SetParamBean;
import com.selvelix.trafficmove.utils.Logger;

import rx.Subscriber;

class EditParamSubscriber extends Subscriber<Root> {
    final ParamPresenter presenter;
    /**
     * The request bean is kept because the reply is read only for its code and message; the cached
     * values come from what was sent.
     */
    final SetParamBean bean;

    EditParamSubscriber(ParamPresenter presenter, SetParamBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged. The view gets neither showSetSuccess nor showSetError.
        Logger.warn("editParam  onError-->" + e.toString());
    }

    @Override
    public void onNext(Root root) {
        if (root.getCode() == 0) {
            // Example: a bean with only monitorTime 30 calls just setMonitorTime(30); the null
            // fields leave their cached values as they were.
            if (bean.getTrafficWarnLevel() != null) {
                AppPrefs.setTrafficWarnLevel(bean.getTrafficWarnLevel().intValue());
            }
            if (bean.getCollisionLevel2() != null) {
                AppPrefs.setCollisionLevel(bean.getCollisionLevel2().intValue());
            }
            if (bean.getMonitorTime() != null) {
                AppPrefs.setMonitorTime(bean.getMonitorTime().intValue());
            }
            if (bean.getEnabled() != null) {
                AppPrefs.setDeviceEnabled(bean.getEnabled().intValue());
            }
            presenter.view.showSetSuccess();
        } else {
            presenter.view.showSetError(root.getCode(), root.getMsg());
        }
    }
}

/*
 * Handles the server's reply to a RyToken request made for a RebuildPresenter. On code 0 it stores
 * the token under "RyToken" in shared preferences and connects RongIMClient with it, passing
 * itself to a RongConnectCallback. Any other code, or a stream error, is reported through
 * presenter.rebuildView.onTokenError().
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

import rx.Subscriber;

class RefreshRyTokenSubscriber extends Subscriber<Root<RyTokenBean>> {

    final RebuildPresenter presenter;

    RefreshRyTokenSubscriber(RebuildPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Walks down to the innermost cause, so the log shows the root exception rather than its
        // wrappers.
        while (e != null && e.getCause() != null) {
            e = e.getCause();
        }
        Logger.warn(" MainPresenter getRyToken---->" + e.toString());
        presenter.rebuildView.onTokenError();
    }

    @Override
    public void onNext(Root<RyTokenBean> root) {
        // A non-zero code leaves the stored token untouched and goes straight to onTokenError.
        if (root.getCode() == 0) {
            Logger.warn(" MainPresenter getRyToken------------>" + root.getData().getRyToken());
            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "RyToken", root.getData().getRyToken());
            RongIMClient.connect(root.getData().getRyToken(),new RongConnectCallback(this));
        } else {
            presenter.rebuildView.onTokenError();
        }
    }
}

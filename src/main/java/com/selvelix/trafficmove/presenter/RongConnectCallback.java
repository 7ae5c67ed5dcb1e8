/*
 * Receives the RongIMClient connect outcome for a RefreshRyTokenSubscriber. On success the chat
 * user id is stored under ryUserId. An incorrect token calls onTokenReady on rebuildView through
 * the subscriber's presenter, and other errors are only logged.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {

    final RefreshRyTokenSubscriber subscriber;

    RongConnectCallback(RefreshRyTokenSubscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    @Override
    public void onTokenIncorrect() {
        subscriber.presenter.rebuildView.onTokenReady();
    }

    @Override
    public void onSuccess(String s) {
        Logger.warn("--------connect onSuccess " + s);
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "ryUserId", s);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.warn("----------connect onError ");
    }

}

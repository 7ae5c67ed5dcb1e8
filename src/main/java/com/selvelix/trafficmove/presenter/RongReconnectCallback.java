/*
 * Handles the outcome of reconnecting the RongIMClient. On success it stores the returned user id
 * string under the "ryUserId" preference. An incorrect token and errors are ignored, so the stored
 * id keeps its previous value.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

class RongReconnectCallback extends RongIMClient.ConnectCallback {

    final ReconnectRyTokenSubscriber presenter;

    RongReconnectCallback(ReconnectRyTokenSubscriber presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTokenIncorrect() {
    }

    @Override
    public void onSuccess(String s) {
        Logger.warn("HOME_重连融云成功");
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "ryUserId", s);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}

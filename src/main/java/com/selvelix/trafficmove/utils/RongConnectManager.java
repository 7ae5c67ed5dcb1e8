/*
 * Connects to the RongCloud IM service and handles connection outcomes. As a ConnectCallback it
 * logs errors and saves the user id on success. When the token is rejected, it asks a
 * RebuildPresenter to refresh the token and gets that result back through the RongTokenView
 * methods. One lazily created instance is shared.
 */
package com.selvelix.trafficmove.utils;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.contract.RongTokenContract;
import com.selvelix.trafficmove.presenter.RebuildPresenter;

import io.rong.imlib.RongIMClient;

public class RongConnectManager extends RongIMClient.ConnectCallback implements RongTokenContract.RongTokenView {
    private static RongConnectManager instance;
    private RongTokenContract.RongTokenPresenter tokenRequester;

    public RongConnectManager() {
        // The presenter is given this manager as its view, so token-refresh outcomes arrive at
        // onTokenReady and onTokenError.
        tokenRequester = new RebuildPresenter(this);
    }

    public static RongConnectManager getInstance() {
        if (instance == null) {
            instance = new RongConnectManager();
        }
        return instance;
    }

    @Override
    public void onTokenReady() {
        Logger.warn("Manager请求时  获取融云token失败，开始重新连接");
    }

    /**
     * The callback passed in gets the outcome; this manager's own callbacks run only when it is
     * passed as that callback.
     */
    public void connect(String rongToken, RongIMClient.ConnectCallback connectCallback) {
        RongIMClient.connect(rongToken, connectCallback);
    }

    @Override
    public void onTokenError() {
        Logger.warn("Manager请求时 获取融云token失败");
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.warn("Manager 连接失败:" + errorCode.getValue());
    }

    @Override
    public void onSuccess(String s) {
        Logger.warn("Manager 连接成功:" + s);
        // The success argument is the connected user id, and it is saved under "ryUserId".
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "ryUserId", s);
    }

    @Override
    public void onTokenIncorrect() {
        Logger.warn("---------Manager Token失效------开始重新拉取融云token");
        // The request bean carries 1; on both refresh outcomes this class only logs.
        tokenRequester.refreshRongToken(new RequestRebuildBean(1));
    }
}

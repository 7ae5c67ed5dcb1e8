/*
 * Watches the Rong IM connection state for the main screen. Every change is logged. When the
 * status is a kick-off by another client, it shows a toast with the app context and logs out
 * through the activity's account presenter.
 */
package com.selvelix.trafficmove.ui;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import io.rong.imlib.RongIMClient;

class ConnectionStatusHandler implements RongIMClient.ConnectionStatusListener {

    final MainActivity activity;

    ConnectionStatusHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        Logger.warn("setConnectionStatusListener--->" + connectionStatus.getValue());
        // The statuses are compared by their integer values, not by enum identity.
        if ((connectionStatus.getValue()) == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getValue()) {
            ToastUtils.show(CardApplication.getInstance(), activity.getString(R.string.account_squeezed_out));
            activity.accountPresenter.onLogout();
        }
    }
}

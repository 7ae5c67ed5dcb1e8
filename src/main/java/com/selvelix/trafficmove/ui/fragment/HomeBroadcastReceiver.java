/*
 * Reacts to the app's broadcasts on behalf of HomeFragment. Depending on the intent action, it
 * reloads data through the presenter, refreshes car status or rebuilds the menu list. The network
 * is checked first for every broadcast, so while offline any action only shows a check-network
 * toast, even one the receiver does not handle.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

class HomeBroadcastReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    HomeBroadcastReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected(context)) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("wwc2.Action_ACTION_UNBIND.com")) {
                    Logger.warn("<----------接收到解绑广播------------>");
                    // The unbind, home-changed and ACC broadcasts all take the same path, calling
                    // startPlayback on the presenter.
                    this.fragment.presenter.startPlayback();
                } else if (action.equals("wwc2.chanded_home.ACTION")) {
                    Logger.warn("<----------接收到更新主页广播------------>");
                    this.fragment.presenter.startPlayback();
                } else if (action.equals("wwc2.Action_ACC.com")) {
                    Logger.warn("<----------车机状态------------>");
                    this.fragment.presenter.startPlayback();
                } else if (action.equals("wwc2.car_status_refresh")) {
                    Logger.warn("<----------刷新车机状态------------>");
                    // Removing the pending timeoutRunnable first stops the fragment's timeout from
                    // firing after a status refresh has arrived.
                    this.fragment.timeoutHandler.removeCallbacks(this.fragment.timeoutRunnable);
                    this.fragment.updateCarStatus();
                } else if (action.equals("wwc2.warn_message")) {
                    // Rebuilds the menu items and swaps them into the adapter.
                    this.fragment.adapter.replaceItems(this.fragment.buildMenuItems());
                }
            }
            return;
        }
        ToastUtils.show(CardApplication.getInstance(), this.fragment.getString(R.string.check_network));
    }
}

/*
 * Broadcast receiver that refreshes MeFragment's warning views whenever it receives a broadcast.
 * If the app has a network connection, it then asks versionPresenter for the collision level and
 * asks paramPresenter for three device parameters by the stored serial number. Without a
 * connection it only shows a check-network toast.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.request.RequestParamBean;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

class GsensorRefreshReceiver extends BroadcastReceiver {

    final MeFragment fragment;

    GsensorRefreshReceiver(MeFragment paramContructor) {
        super();
        this.fragment = paramContructor;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.warn("开始刷新Gsenser");
        // The views are refreshed before the network check, so they update even when offline.
        this.fragment.refreshWarningViews();
        if (!NetworkUtils.isConnected(CardApplication.getInstance())) {
            ToastUtils.showToast(CardApplication.getInstance(), this.fragment.getString(R.string.check_network));
        } else {
            this.fragment.versionPresenter.fetchCollisionLevel();
            StringBuilder builder = new StringBuilder();
            // The three parameter names are joined with commas into one query string:
            // "trafficWarnLevel,collisionLevel2,monitorTime".
            builder.append("trafficWarnLevel").append(",").append("collisionLevel2").append(",").append("monitorTime");
            this.fragment.paramPresenter.requestParam(new RequestParamBean(AppPrefs.getSerialNo(), builder.toString()));
        }
    }
}

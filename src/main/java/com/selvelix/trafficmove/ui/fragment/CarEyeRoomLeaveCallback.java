/*
 * Result callback for leaving the RTC room. It only logs success or failure and does not change
 * the fragment or retry.
 */
package com.selvelix.trafficmove.ui.fragment;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;

import com.selvelix.trafficmove.utils.Logger;

class CarEyeRoomLeaveCallback extends RongRTCResultUICallBack {
    final CarEyeFragment fragment;

    CarEyeRoomLeaveCallback(CarEyeFragment carEyeFragment) {
        this.fragment = carEyeFragment;
    }

    @Override
    public void onUiSuccess() {
        Logger.warn("homeFragment被杀死,退出房间成功");
    }

    @Override
    public void onUiFailed(RTCErrorCode rTCErrorCode) {
        Logger.warn("homeFragment被杀死,退出房间失败");
    }
}

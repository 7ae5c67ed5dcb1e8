/*
 * Result callback for leaving an RTC room after HomeFragment is torn down. Success and failure
 * only write a log line, so a failed leave is neither retried nor shown to the user.
 */
package com.selvelix.trafficmove.ui.fragment;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;

import com.selvelix.trafficmove.utils.Logger;

class KickedOutCallback extends RongRTCResultUICallBack {
    final HomeFragment fragment;

    KickedOutCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onUiSuccess() {
        Logger.warn("homeFragment被杀死,退出房间成功");
    }

    public void onUiFailed(RTCErrorCode rTCErrorCode) {
        Logger.warn("homeFragment被杀死,退出房间失败");
    }
}

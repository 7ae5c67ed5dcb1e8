/*
 * Callback for an RTC result: success clears the CallActivity's inRoom flag, while failure only
 * writes a debug log and leaves inRoom as it was.
 */
package com.selvelix.trafficmove;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.utils.FinLog;

class ExitRoomCallback extends RongRTCResultUICallBack {

    ExitRoomCallback(CallActivity callactivity) {
        this.activity = callactivity;
    }

    public void onUiFailed(RTCErrorCode rtcerrorcode) {
        FinLog.d(CallActivity.TAG, "退出房间失败");
    }

    public void onUiSuccess() {
        activity.inRoom = false;
    }

    final CallActivity activity;
}

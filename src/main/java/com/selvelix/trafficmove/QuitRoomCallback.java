/*
 * Result callback for quitting the room. On success it clears the activity's quitting flag and
 * logs. On failure it only logs the error code and leaves quitting unchanged.
 */
package com.selvelix.trafficmove;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.utils.FinLog;

/**
 * 房间操作回调监听器
 */
class QuitRoomCallback extends RongRTCResultUICallBack {

	final CallActivity activity;
	
	QuitRoomCallback(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUiSuccess() {
		activity.quitting = false;
		FinLog.d(CallActivity.TAG, activity.getString(R.string.quit_room_success));
	}

	@Override
	public void onUiFailed(RTCErrorCode rtcErrorCode) {
		FinLog.d(CallActivity.TAG, "退出房间失败:" + rtcErrorCode.getValue());
	}
}

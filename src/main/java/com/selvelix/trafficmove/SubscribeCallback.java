/*
 * UI-thread result callback for subscribing to a remote user's streams. On success it passes
 * remoteUser to the activity's subscribeRemoteUser. On failure it logs the error code and shows a
 * timeout notice whose confirm button retries through SubscribeRetryClickListener.
 */
package com.selvelix.trafficmove;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;

import org.android.dialog.fragment.CustomDialog;

import com.selvelix.trafficmove.utils.Logger;

class SubscribeCallback extends RongRTCResultUICallBack {

	final CallActivity activity;
	/**
	 * The remote user this subscription was for, kept so that success can hand it back to the
	 * activity.
	 */
	final RongRTCRemoteUser remoteUser;
	
	SubscribeCallback(CallActivity activity, RongRTCRemoteUser remoteUser) {
		this.activity = activity;
		this.remoteUser = remoteUser;
	}

	@Override
	public void onUiSuccess() {
		Logger.warn("subscribeAll-->订阅成功");
		activity.subscribeRemoteUser(remoteUser);
	}

	@Override
	public void onUiFailed(RTCErrorCode rtcErrorCode) {
		Logger.warn(CallActivity.TAG, "subscribeAll"+ rtcErrorCode.getValue());
		CustomDialog.createBuilder(activity,
        		activity.getSupportFragmentManager())
				.setTitle(activity.getString(R.string.notice))
		        .setMessage(activity.getString(R.string.time_out))
		        .setNegativeButtonText(activity.getString(R.string.notice_cancel))
		        .setPositiveButtonText(activity.getString(R.string.notice_ok))
		        .setNegativeTextColor(activity.getResources().getColor(R.color.gray))
		        .setPositiveTextColor(activity.getResources().getColor(R.color.oranger))
		        .setPositiveButtonListener(new SubscribeRetryClickListener(this))
		        .showAllowingStateLoss();	
	}
}

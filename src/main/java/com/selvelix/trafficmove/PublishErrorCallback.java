/*
 * UI-thread result callback for a publish operation. Success does nothing. Failure shows a notice
 * dialog containing the RTC error code value, with a confirm button wired to a
 * PublishErrorRetryClickListener.
 */
package com.selvelix.trafficmove;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;

import org.android.dialog.fragment.CustomDialog;

class PublishErrorCallback extends RongRTCResultUICallBack {

	final CallActivity activity;
	
	PublishErrorCallback(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUiSuccess() {
	}

	@Override
	public void onUiFailed(RTCErrorCode rtcErrorCode) {
		CustomDialog.createBuilder(activity,
        		activity.getSupportFragmentManager())
				.setTitle(activity.getString(R.string.notice))
				.setMessage("alertRemotePublished_Error:"+rtcErrorCode.getValue())
				.setNegativeButtonText(activity.getString(R.string.notice_cancel))
		        .setPositiveButtonText(activity.getString(R.string.notice_ok))
		        .setNegativeTextColor(activity.getResources().getColor(R.color.gray))
		        .setPositiveTextColor(activity.getResources().getColor(R.color.oranger))
		        .setPositiveButtonListener(new PublishErrorRetryClickListener(this))
		        .showAllowingStateLoss();			
	}
}

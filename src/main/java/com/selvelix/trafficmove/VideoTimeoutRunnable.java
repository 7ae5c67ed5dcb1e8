/*
 * Runs when video reception times out. It logs, dismisses the waiting dialog and shows a timeout
 * toast, then retries the call with the activity's current retryTarget.
 */
package com.selvelix.trafficmove;

import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.WaitingDialog;

class VideoTimeoutRunnable implements Runnable {

	final CallActivity activity;
	
	VideoTimeoutRunnable(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Logger.warn("视频接收超时!!!");
		WaitingDialog.dismissLoading();
		ToastUtils.showToast(activity, activity.getString(R.string.call_time_out));
		activity.retryCall(activity.retryTarget);
	}
}

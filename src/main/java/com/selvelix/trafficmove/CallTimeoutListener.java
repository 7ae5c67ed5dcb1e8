/*
 * Cancel handler for the call waiting dialog. It dismisses the dialog and removes the pending
 * call-timeout runnable so that runnable cannot fire later. It then leaves the room.
 */
package com.selvelix.trafficmove;

import com.selvelix.trafficmove.view.WaitingDialog;

class CallTimeoutListener implements WaitingDialog.CancelCallback {

	final CallActivity activity;
	
	CallTimeoutListener(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancelled() {
		WaitingDialog.dismissLoading();
        activity.callTimeoutHandler.removeCallbacks(activity.callTimeoutRunnable);
        activity.leaveRoom(false);
	}
}

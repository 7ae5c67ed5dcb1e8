/*
 * Waiting-dialog cancel callback holding a CallActivity; its onCancelled takes no action.
 */
package com.selvelix.trafficmove;

import com.selvelix.trafficmove.view.WaitingDialog;

class EmptyTimeoutListener implements WaitingDialog.CancelCallback {

	final CallActivity activity;
	
	EmptyTimeoutListener(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancelled() {
	}
}

/*
 * Runnable that dismisses the shared waiting dialog and then finishes the CallActivity, closing
 * the call screen.
 */
package com.selvelix.trafficmove;

import com.selvelix.trafficmove.view.WaitingDialog;

class FinishRunnable implements Runnable {

	final CallActivity activity;
	
	FinishRunnable(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
        WaitingDialog.dismissLoading();
        activity.finish();
	}
}

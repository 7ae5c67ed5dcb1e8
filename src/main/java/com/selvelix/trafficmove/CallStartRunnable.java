/*
 * Runnable that starts the call on the given CallActivity by calling startCall.
 */
package com.selvelix.trafficmove;

class CallStartRunnable implements Runnable {

	final CallActivity activity;
	
	CallStartRunnable(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
        activity.startCall();
	}
}

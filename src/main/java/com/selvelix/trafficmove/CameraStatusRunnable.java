/*
 * Posted by CallBroadcastReceiver on a camera-status broadcast, and makes the activity leave the
 * room.
 */
package com.selvelix.trafficmove;

class CameraStatusRunnable implements Runnable {

	final CallBroadcastReceiver receiver;
	
	CameraStatusRunnable(CallBroadcastReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public void run() {
		  receiver.activity.leaveRoom(false);
	}
}

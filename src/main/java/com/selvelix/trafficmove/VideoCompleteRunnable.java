/*
 * Posted when the local video finishes playing. It leaves the room first, then shows a long toast
 * with the call-complete-video string.
 */
package com.selvelix.trafficmove;

import android.widget.Toast;

import com.selvelix.trafficmove.utils.Logger;

class VideoCompleteRunnable implements Runnable {

	final CallBroadcastReceiver receiver;
	
	VideoCompleteRunnable(CallBroadcastReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public void run() {
		  Logger.warn("本地视频播放完毕，离开房间");
		  receiver.activity.leaveRoom(false);
		  Toast.makeText(receiver.activity, receiver.activity.getString(R.string.call_complete_video), Toast.LENGTH_LONG).show();
	}
}

/*
 * Send callback for the heartbeat messages sent by HeartbeatRunnable. Each of its three events
 * only logs the message content, so attach, success and error change no state.
 */
package com.selvelix.trafficmove;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import com.selvelix.trafficmove.utils.Logger;

class HeartbeatMessageCallback implements IRongCallback.ISendMessageCallback {

	/**
	 * The runnable that created this callback.
	 */
	final HeartbeatRunnable heartbeatTask;
	
	HeartbeatMessageCallback(HeartbeatRunnable task) {
		heartbeatTask = task;
	}
	
	@Override
	public void onAttached(Message message) {
		 Logger.warn("message--onAttached---->"+message.getContent().toString());
	}

	@Override
	public void onSuccess(Message message) {
		Logger.warn("message--onSuccess---->"+message.getContent().toString());
	}

	@Override
	public void onError(Message message, RongIMClient.ErrorCode errorCode) {
		 Logger.warn("message--onError---->"+message.getContent().toString());
	}
}

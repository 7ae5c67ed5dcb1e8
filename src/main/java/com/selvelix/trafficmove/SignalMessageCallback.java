/*
 * Send callback for signal messages, created on behalf of a CallActivity. The attach, success and
 * error events each log the message content and nothing else, so no outcome changes the activity's
 * state.
 */
package com.selvelix.trafficmove;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import com.selvelix.trafficmove.utils.Logger;

class SignalMessageCallback implements IRongCallback.ISendMessageCallback {

	final CallActivity activity;
	
	SignalMessageCallback(CallActivity activity) {
		this.activity = activity;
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

/*
 * Sends the activity's heartbeatText as a text message to targetUserId and logs the text first.
 * Send outcomes go to a new HeartbeatMessageCallback.
 */
package com.selvelix.trafficmove;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import com.selvelix.trafficmove.utils.Logger;

class HeartbeatRunnable implements Runnable {

	final CallActivity activity;
	
	HeartbeatRunnable(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Logger.warn("心跳数据:" + activity.heartbeatText);
        TextMessage textMessage = TextMessage.obtain(activity.heartbeatText);
        // The private conversation type addresses the heartbeat to that single user id.
        Message heartbeatMessage = Message.obtain(activity.targetUserId, Conversation.ConversationType.PRIVATE, textMessage);
        RongIMClient.getInstance().sendMessage(heartbeatMessage, null, null, new HeartbeatMessageCallback(this));
		
	}
}

/*
 * Runnable that sets one user's audio-level indicator on that user's connected render's cover
 * view, showing it for a positive level and closing it otherwise.
 */
package com.selvelix.trafficmove;

import io.rong.imlib.RongIMClient;

/**
 * 显示头像音量监听
 */
class AudioLevelRunnable implements Runnable{

	final CallActivity activity;
	final String userId;
	final int level;
	
	AudioLevelRunnable(CallActivity activity, String userId, int level) {
		this.activity = activity;
		this.userId = userId;
		this.level = level;
	}
	
	@Override
	public void run() {
		 // Returns without changing anything when the render manager or its render map is null.
		 if (activity.renderManager == null || activity.renderManager.connetedRemoteRenders == null) {
             return;
         }

         if (activity.renderManager.connetedRemoteRenders.containsKey(userId)) {
        	 // For the current user with showSelfAudioLevel set, the indicator is closed even at
        	 // level 5.
        	 if(level > 0 && !(userId.equals(RongIMClient.getInstance().getCurrentUserId()) && activity.showSelfAudioLevel)) {
        		 activity.renderManager.connetedRemoteRenders.get(userId).coverView.showAudioLevel();
        	 } else {
        		 activity.renderManager.connetedRemoteRenders.get(userId).coverView.closeAudioLevel();
        	 }
         }
	}
}

/*
 * Receives broadcasts for the call screen and maps each action to a CallActivity operation. A
 * network extra of "0" stops the scheduled timer. Video-complete and camera-status actions post
 * leave-room work through CardApplication.postWork. Closing system dialogs leaves the room
 * directly, and a feedback action shows its message as a toast.
 */
package com.selvelix.trafficmove;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.selvelix.trafficmove.utils.Logger;

class CallBroadcastReceiver extends BroadcastReceiver {

	final CallActivity activity;
	
	CallBroadcastReceiver(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		 String action = intent.getAction();
		 // Intents with a null or empty action are ignored.
		 if(!TextUtils.isEmpty(action)){
			 if(action.equals("wwc2.ACTION_NET.com")){
				 String netRet = intent.getExtras().getString("net_code");
				 if(netRet.equals("0")){
						Logger.warn("intent data--->"+intent.getExtras().getString("net_code"));
						Logger.warn("...停止计时...");				
						// Removing scheduleRunnable stops the once-per-second repost loop that
						// ScheduleRunnable otherwise keeps going.
						activity.handler.removeCallbacks(activity.scheduleRunnable);
				 }
			 } else if(action.equals("wwc2.VIDEO_COMPLETE.com")) {
				 CardApplication.postWork(new VideoCompleteRunnable(this));
			 } else if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				 Logger.warn("----- HOME ------");
				 activity.leaveRoom(false);
			 } else if (action.equals("wwc2.video_feedback")) {
				 
				 String errmsg = intent.getExtras().getString("wwc2.video_feedback");
				 Logger.warn("intent data ACTION_VIDEO_FEEDBACK--->"+errmsg);
				 if(!TextUtils.isEmpty(errmsg)) {
					 Toast.makeText(activity, errmsg, Toast.LENGTH_LONG).show();
				 }
			 }else if (action.equals("wwc2.CAMERA_STATUS_VIDEO.com")) {
				 CardApplication.postWork(new CameraStatusRunnable(this));
			 }
		 }
		
	}
}

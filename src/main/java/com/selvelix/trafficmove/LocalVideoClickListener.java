/*
 * Click listener for the local video view that asks the activity to toggle local video, passing
 * true when localVideoView is currently visible.
 */
package com.selvelix.trafficmove;

import android.view.View;

import com.selvelix.trafficmove.rongyun.VideoViewManager;

/**
 * 本地视频窗口点击监听器
 */
class LocalVideoClickListener implements VideoViewManager.OnLocalVideoViewClickedListener {

	final CallActivity activity;

	LocalVideoClickListener(CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.toggleLocalVideo(activity.localVideoView.getVisibility() == View.VISIBLE);
	}
}

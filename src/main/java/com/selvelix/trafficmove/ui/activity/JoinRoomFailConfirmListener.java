/*
 * Handles the positive button of the join-room failure dialog: it dismisses the shared
 * CustomDialog instance, then stops playback through the videoLivePresenter of the activity held
 * by the callback.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class JoinRoomFailConfirmListener implements View.OnClickListener {
  final PreviewJoinRoomCallback joinRoomCallback;

  JoinRoomFailConfirmListener(PreviewJoinRoomCallback callback) {
    this.joinRoomCallback = callback;
  }

  @Override
  public void onClick(View view) {
    CustomDialog.getInstance().dismiss();
    this.joinRoomCallback.activity.videoLivePresenter.stopPlayback();
  }
}

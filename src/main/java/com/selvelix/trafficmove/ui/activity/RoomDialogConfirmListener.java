/*
 * Confirm handler that first dismisses the current CustomDialog, then calls stopPlayback on the
 * owning activity's videoLivePresenter.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import org.android.dialog.fragment.CustomDialog;

class RoomDialogConfirmListener implements android.view.View.OnClickListener {
    final PreviewJoinRoomCallback owner;

    RoomDialogConfirmListener(PreviewJoinRoomCallback previewJoinRoomCallback) {
        owner = previewJoinRoomCallback;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        owner.activity.videoLivePresenter.stopPlayback();
    }
}

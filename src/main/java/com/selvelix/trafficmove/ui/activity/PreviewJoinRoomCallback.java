/*
 * Handles the result of joining an RTC room from PreviewListActivity. On failure it logs the error
 * code and shows a two-button notice dialog. Its confirm button dismisses the dialog and stops
 * playback, and its cancel button is handled by RoomDialogConfirmListener. On success it logs the
 * room id and asks the joined room for its attributes, which arrive in RoomDataCallback. Both
 * listeners and RoomDataCallback receive this object, so they reach the activity and roomId
 * through its fields.
 */
package com.selvelix.trafficmove.ui.activity;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;

import org.android.dialog.fragment.CustomDialog;

class PreviewJoinRoomCallback extends JoinRoomUICallBack {
    final PreviewListActivity activity;
    final String roomId;

    PreviewJoinRoomCallback(PreviewListActivity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    protected void onUiFailed(RTCErrorCode errorCode) {
        Logger.warn(
                ("joinRoom Failed" + errorCode.getValue()));
        // The positive (OK) button goes to JoinRoomFailConfirmListener, which stops playback; the
        // negative (cancel) button goes to RoomDialogConfirmListener.
        CustomDialog.createBuilder(this.activity, this.activity.getSupportFragmentManager())
                .setTitle(this.activity.getString(R.string.notice))
                .setMessage(this.activity.getString(R.string.previewlist_joinroom_error))
                .setNegativeButtonText(this.activity.getString(R.string.dialog_cancel))
                .setPositiveButtonText(this.activity.getString(R.string.dialog_ok))
                .setNegativeTextColor(this.activity.getResources().getColor(R.color.gray))
                .setPositiveTextColor(this.activity.getResources().getColor(R.color.oranger))
                .setPositiveButtonListener(new JoinRoomFailConfirmListener(this))
                .setNegativeButtonListener(new RoomDialogConfirmListener(this))
                .showAllowingStateLoss();
    }

    @Override
    protected void onUiSuccess(RongRTCRoom rongRTCRoom) {
        Logger.warn(
                ("joinRoom Success roomId:" + this.roomId));
        // A null room is skipped, so no attribute request is made and RoomDataCallback is never
        // created.
        if (rongRTCRoom != null) {
            rongRTCRoom.getRoomAttributes(null, new RoomDataCallback(this));
        }
    }
}

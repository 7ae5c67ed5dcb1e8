/*
 * Result callback for a RongCloud RTC room-data request made through PreviewJoinRoomCallback. On
 * success it logs the returned map and starts the call activity for the owner's roomId. On failure
 * it logs the numeric error code and shows a CustomDialog with that code appended to the message.
 * The dialog's OK button is wired to DialogDismissClickListener.
 */
package com.selvelix.trafficmove.ui.activity;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCDataResultCallBack;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;

import java.util.Map;

import org.android.dialog.fragment.CustomDialog;

class RoomDataCallback implements RongRTCDataResultCallBack<Map<String, String>> {
    final PreviewJoinRoomCallback owner;

    RoomDataCallback(PreviewJoinRoomCallback previewJoinRoomCallback) {
        owner = previewJoinRoomCallback;
    }

    @Override
    public void onSuccess(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("data");
        sb.append(map.toString());
        Logger.warn(sb.toString());
        // The map's contents are only logged; they are not passed to startCallActivity.
        owner.activity.startCallActivity(true, true, owner.roomId);
    }

    @Override
    public void onFailed(RTCErrorCode rTCErrorCode) {
        StringBuilder sb = new StringBuilder();
        sb.append("errorCode   ");
        // getValue gives the numeric form of the RTC error, which is reused at the end of the
        // dialog message.
        sb.append(rTCErrorCode.getValue());
        Logger.warn(sb.toString());
        // showAllowingStateLoss lets the dialog appear even after the activity has saved its
        // state, where a normal commit would throw; no negative-button listener is set here.
        CustomDialog.createBuilder(owner.activity, owner.activity.getSupportFragmentManager()).setTitle(owner.activity.getString(R.string.notice)).setMessage(owner.activity.getString(R.string.getroom_data_error) + rTCErrorCode.getValue()).setNegativeButtonText(owner.activity.getString(R.string.dialog_cancel)).setPositiveButtonText(owner.activity.getString(R.string.dialog_ok)).setNegativeTextColor(owner.activity.getResources().getColor(R.color.gray)).setPositiveTextColor(owner.activity.getResources().getColor(R.color.oranger)).setPositiveButtonListener(new DialogDismissClickListener(this)).showAllowingStateLoss();
    }
}

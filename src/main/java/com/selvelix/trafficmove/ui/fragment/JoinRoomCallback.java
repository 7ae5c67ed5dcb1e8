/*
 * Handles the result of joining a RongCloud RTC room for HomeFragment, keeping the room id and
 * type so the video call can start on success. Both outcomes check the fragment's isDetached flag
 * first, so nothing touches a fragment that is gone. A failure shows a cancel/OK dialog, and both
 * of its listeners receive this callback.
 */
package com.selvelix.trafficmove.ui.fragment;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;

import org.android.dialog.fragment.CustomDialog;

class JoinRoomCallback extends JoinRoomUICallBack {
    final HomeFragment fragment;
    final String roomId;
    final int roomType;

    JoinRoomCallback(HomeFragment fragment, String str, int i) {
        this.fragment = fragment;
        this.roomId = str;
        this.roomType = i;
    }

    protected void onUiSuccess(RongRTCRoom rongRTCRoom) {
        Logger.warn("joinRoom Success" + " roomId:" + this.roomId);
        // A null room ends the success path with only the log line: no call and no dialog.
        if (rongRTCRoom != null) {
            Logger.warn("joinRoom Success" + " isDetach:" + this.fragment.isDetached);
            if (!this.fragment.isDetached) {
                this.fragment.startVideoCall(true, true, this.roomId, this.roomType);
            }
        }
    }

    protected void onUiFailed(RTCErrorCode rTCErrorCode) {
        Logger.warn("joinRoom Failed" + rTCErrorCode.getValue());
        if (this.fragment.isDetached) {
            return;
        }
        // Titles, texts and colors come from the fragment's resources and fragment manager, which
        // is why the detach check above must run first.
        CustomDialog.createBuilder(CardApplication.getInstance(), this.fragment.getFragmentManager()).setTitle(this.fragment.getString(R.string.notice)).setMessage(this.fragment.getString(R.string.previewlist_joinroom_error)).setNegativeButtonText(this.fragment.getString(R.string.dialog_cancel)).setPositiveButtonText(this.fragment.getString(R.string.dialog_ok)).setNegativeTextColor(this.fragment.getResources().getColor(R.color.gray)).setPositiveTextColor(this.fragment.getResources().getColor(R.color.oranger)).setPositiveButtonListener(new JoinRoomErrorPositiveListener(this)).setNegativeButtonListener(new JoinRoomErrorNegativeListener(this)).showAllowingStateLoss();
    }
}

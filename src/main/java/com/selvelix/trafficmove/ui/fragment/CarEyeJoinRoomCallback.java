/*
 * Handles the UI-side result of joining an RTC room. On success it opens the call screen for the
 * stored room id and mode. On failure it shows a notice dialog whose OK and Cancel buttons both
 * dismiss it and stop playback. Both paths first check the fragment's detached flag, so neither
 * touches the fragment's UI once that flag is set.
 */
package com.selvelix.trafficmove.ui.fragment;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.Logger;

import org.android.dialog.fragment.CustomDialog;

class CarEyeJoinRoomCallback extends JoinRoomUICallBack {
    final CarEyeFragment fragment;
    /**
     * roomId and mode are fixed at construction, then logged and handed unchanged to
     * startCallActivity.
     */
    final String roomId;
    final int mode;


    CarEyeJoinRoomCallback(CarEyeFragment carEyeFragment, String roomId, int mode) {
        super();
        this.fragment = carEyeFragment;
        this.roomId = roomId;
        this.mode = mode;
    }

    @Override
    protected void onUiSuccess(RongRTCRoom room) {
        Logger.warn("joinRoom Success roomId:" + roomId);
        // A null room is still logged as a success, but no call screen is opened.
        if (room == null) {
            return;
        }
        Logger.warn("joinRoom Success isDetach:" + fragment.detached);
        // If the fragment is already detached, starting an activity from it is skipped.
        if (fragment.detached) {
            return;
        }
        fragment.startCallActivity(true, true, roomId, mode);
    }

    @Override
    protected void onUiFailed(RTCErrorCode rtcErrorCode) {
        Logger.warn("joinRoom Failed" + rtcErrorCode.getValue());
        // A failure that arrives after detaching is logged only, with no dialog shown.
        if (fragment.detached) {
            return;
        }
        CustomDialog.CustomDialogBuilder builder;
        // The builder gets the application instance plus the fragment's manager, so
        // getFragmentManager must not be null at this point.
        builder = CustomDialog.createBuilder(CardApplication.getInstance(), fragment.getFragmentManager());
        builder.setTitle(fragment.getString(R.string.notice));
        builder.setMessage(fragment.getString(R.string.previewlist_joinroom_error));
        builder.setNegativeButtonText(fragment.getString(R.string.dialog_cancel));
        builder.setPositiveButtonText(fragment.getString(R.string.dialog_ok));
        builder.setNegativeTextColor(fragment.getResources().getColor(R.color.gray));
        builder.setPositiveTextColor(fragment.getResources().getColor(R.color.oranger));
        // Each button listener receives this callback and reaches the fragment through its
        // fragment field.
        builder.setPositiveButtonListener(new CarEyePositiveDialogListener(this));
        builder.setNegativeButtonListener(new CarEyeNegativeDialogListener(this));
        builder.showAllowingStateLoss();
    }
}

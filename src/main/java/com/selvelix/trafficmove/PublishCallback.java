/*
 * Handles the result of an RTC publish call. On success it only writes a verbose log. On failure
 * it logs an error and shows a CustomDialog whose message is "publishDefaultAVStream_ERROR:"
 * followed by the error code value. The dialog has cancel and OK buttons, and OK runs a
 * RetryClickListener that dismisses the dialog and calls joinRoom again with the activity's
 * roomId.
 */
package com.selvelix.trafficmove;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.utils.FinLog;

import org.android.dialog.fragment.CustomDialog;

class PublishCallback extends RongRTCResultUICallBack {

    PublishCallback(CallActivity callactivity) {
        activity = callactivity;
    }

    public void onUiFailed(RTCErrorCode rtcerrorcode) {
        FinLog.e(CallActivity.TAG, "publish publish Failed()");
        // For example, an error code value of 3 gives the message
        // "publishDefaultAVStream_ERROR:3". Only the positive button is given a listener here.
        CustomDialog.createBuilder(activity, activity.getSupportFragmentManager())
                .setTitle(activity.getString(R.string.notice))
                .setMessage((new StringBuilder()).append("publishDefaultAVStream_ERROR:")
                        .append(rtcerrorcode.getValue()).toString())
                .setNegativeButtonText(activity.getString(R.string.notice_cancel))
                .setPositiveButtonText(activity.getString(R.string.notice_ok))
                .setNegativeTextColor(activity.getResources().getColor(R.color.gray))
                .setPositiveTextColor(activity.getResources().getColor(R.color.oranger))
                .setPositiveButtonListener(new RetryClickListener(this)).showAllowingStateLoss();
    }

    public void onUiSuccess() {
        FinLog.v(CallActivity.TAG, "publish success()");
    }


    final CallActivity activity;
}

/*
 * Phone-state listener for CallActivity. When the phone rings or a call goes off-hook, it posts a
 * DelayedStopRunnable to the CardApplication work thread, which calls setCallActive(false) on the
 * activity. In the idle state it only fetches the RongRTCEngine instance and posts nothing. Other
 * state values fall through the switch with no action.
 */
package com.selvelix.trafficmove;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cn.rongcloud.rtc.RongRTCEngine;

class PhoneCallListener extends PhoneStateListener {

    PhoneCallListener(CallActivity callactivity) {
        this.activity = callactivity;
    }

    public void onCallStateChanged(int i, String s) {
        super.onCallStateChanged(i, s);
        switch (i) {
            case TelephonyManager.CALL_STATE_IDLE: // 0

                RongRTCEngine.getInstance();
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK: // 2
            case TelephonyManager.CALL_STATE_RINGING: // 1
                RongRTCEngine.getInstance();
                // Posted to the shared work thread, not run inline. The activity update happens
                // after this callback returns, in order with other queued work.
                CardApplication.postWork(new DelayedStopRunnable(this));
                break;


        }
    }

    final CallActivity activity;
}

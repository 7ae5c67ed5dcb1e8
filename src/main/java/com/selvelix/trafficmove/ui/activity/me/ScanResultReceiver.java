/*
 * Receives scan-result broadcasts for LoveMyCardActivity and writes the scanned text into inputET,
 * the serial field that ConfirmBindClickListener requires to be non-empty.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvelix.trafficmove.utils.Logger;

class ScanResultReceiver extends BroadcastReceiver {
    final LoveMyCardActivity activity;

    ScanResultReceiver(LoveMyCardActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action, or with none, are ignored.
        if (!TextUtils.isEmpty(action) && action.equals("Action_start_scan_result")) {
            // Reads the extra named result; a null value leaves the field empty.
            String result = (String) intent.getExtras().get("result");
            Logger.warn("扫描结果为：" + result);
            this.activity.inputET.setText(result);
        }
    }
}

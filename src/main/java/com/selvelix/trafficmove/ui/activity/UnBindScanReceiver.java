/*
 * Copies a scan result into the unbind screen's serial input when a broadcast carrying the
 * scan-result action arrives.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvelix.trafficmove.utils.Logger;

class UnBindScanReceiver extends BroadcastReceiver {
    final UnBindActivity activity;

    UnBindScanReceiver(UnBindActivity unBindActivity) {
        this.activity = unBindActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored; the text is read from the extra named result and
        // replaces the field's contents.
        if (intent.getAction().equals("Action_start_scan_result")) {
            String result = (String) intent.getExtras().get("result");
            Logger.warn("扫描结果为：" + result);
            this.activity.serialInput.setText(result);
        }
    }
}

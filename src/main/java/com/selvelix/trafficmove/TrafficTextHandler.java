/*
 * Handler that rewrites CallActivity's trafficTextView for messages whose what is 1. It reads the
 * receive and send rates as longs under "rcv" and "send" in the message data, and a missing key
 * reads as 0. For example, rcv 512 and send 128 give the receive label, "512Kbps  ", the send
 * label, then "128Kbps". Every message, including what 1, is also passed to Handler's default
 * handling.
 */
package com.selvelix.trafficmove;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class TrafficTextHandler extends Handler {

    TrafficTextHandler(CallActivity callactivity) {
        activity = callactivity;
    }

    public void handleMessage(Message message) {
        if (message.what == 1) {
            Bundle bundle = message.getData();
            CallActivity callactivity = activity;
            // Runs on the looper of the thread that created this handler. Because it touches a
            // view, that must be the UI thread.
            callactivity.trafficTextView.setText((new StringBuilder()).append(callactivity.getResources().getString(R.string.network_traffic_receive)).append(bundle.getLong("rcv")).append("Kbps  ").append(callactivity.getResources().getString(R.string.network_traffic_send)).append(bundle.getLong("send")).append("Kbps").toString());
        }
        super.handleMessage(message);
    }

    final CallActivity activity;
}

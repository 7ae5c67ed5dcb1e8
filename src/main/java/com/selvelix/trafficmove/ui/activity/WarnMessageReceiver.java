/*
 * Refreshes WarnMessageActivity's badges whenever this receiver is triggered.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the alarm hub's unread counts when "wwc2.warn_message" arrives.
 */
class WarnMessageReceiver extends BroadcastReceiver {
    final WarnMessageActivity activity;

    WarnMessageReceiver(WarnMessageActivity warnMessageActivity) {
        this.activity = warnMessageActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected; any delivered broadcast triggers a redraw.
        this.activity.refreshBadges();
    }
}

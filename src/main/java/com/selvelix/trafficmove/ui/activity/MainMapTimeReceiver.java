/*
 * On each broadcast it receives, resets MainMapActivity's calendar to the current time and passes
 * the current year, month, day, hour and minute to setPickerRanges.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvelix.trafficmove.utils.Logger;

import java.util.Calendar;

class MainMapTimeReceiver extends BroadcastReceiver {
    MainMapTimeReceiver(MainMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("MainMapActivity", "onReceive intent=" + intent);
        this.activity.mCalendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        // The numbers are the Calendar field constants YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
        // MINUTE; MONTH is zero-based, so March gives 2 and the +1 sends 3.
        this.activity.setPickerRanges(new int[]{-1, -1, this.activity.mCalendar.get(1)},
                new int[]{-1, -1, this.activity.mCalendar.get(2) + 1},
                new int[]{-1, -1, this.activity.mCalendar.get(5)},
                new int[]{-1, -1, this.activity.mCalendar.get(11)},
                new int[]{-1, -1, this.activity.mCalendar.get(12)}, null, null);
    }

    final MainMapActivity activity;
}

/*
 * Self-rescheduling refresh: while the activity's overlayView exists and is not visible, it calls
 * refreshStatus and posts refreshRunnable one second later. Once the overlay is null or visible,
 * nothing is posted and the chain stops.
 */
package com.selvelix.trafficmove;

import android.view.View;

class PeriodicRefreshRunnable implements Runnable {

    PeriodicRefreshRunnable(CallActivity callactivity) {
        activity = callactivity;
    }

    public void run() {
        if (activity.overlayView != null && activity.overlayView.getVisibility() != View.VISIBLE) {
            activity.refreshStatus();
            activity.handler.postDelayed(activity.refreshRunnable, 1000L);
        }
    }

    final CallActivity activity;
}

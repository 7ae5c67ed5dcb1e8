/*
 * Runnable that calls onLeaveRoom on the activity and then removes the activity's
 * leaveRoomRunnable from its handler, dropping any still-queued posting of it.
 */
package com.selvelix.trafficmove;

class LeaveRoomRunnable implements Runnable {

    LeaveRoomRunnable(CallActivity callactivity) {
        activity = callactivity;
    }

    public void run() {
        activity.onLeaveRoom();
        activity.handler.removeCallbacks(activity.leaveRoomRunnable);
    }

    final CallActivity activity;
}

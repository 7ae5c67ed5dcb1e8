/*
 * Self-repeating task: each run updates the schedule display, then reposts
 * activity.scheduleRunnable one second later while the handler is non-null.
 */
package com.selvelix.trafficmove;

class ScheduleRunnable implements Runnable {

	final CallActivity activity;
	
	ScheduleRunnable(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.updateSchedule();
        if (activity.handler != null) {
            activity.handler.postDelayed(activity.scheduleRunnable, 1000);
        }
	}
}

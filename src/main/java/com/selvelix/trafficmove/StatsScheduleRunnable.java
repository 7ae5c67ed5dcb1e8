/*
 * Starts the activity's stats task on its scheduled executor at a fixed rate and keeps the
 * returned future in statsFuture.
 */
package com.selvelix.trafficmove;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 以固定频率调度定时任务
 */
class StatsScheduleRunnable implements Runnable {
	
	final CallActivity activity;
	
	StatsScheduleRunnable(CallActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
        // A zero initial delay runs statsTask at once; a statsIntervalSec of 2 gives a 2000 ms
        // period.
        activity.statsFuture = activity.scheduledExecutor.scheduleAtFixedRate(activity.statsTask, 0, activity.statsIntervalSec * 1000,
                TimeUnit.MILLISECONDS);
	}
}

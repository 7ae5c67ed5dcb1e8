/*
 * Runnable that carries one StatusReport and passes it to CallActivity.handleStatusReport when
 * run, on whichever thread it is posted to.
 */
package com.selvelix.trafficmove;

import cn.rongcloud.rtc.engine.report.StatusReport;

class ReportRunnable
        implements Runnable {

    ReportRunnable(CallActivity callactivity, StatusReport statusreport) {
        activity = callactivity;
        report = statusreport;
    }

    public void run() {
        activity.handleStatusReport(report);
    }

    final CallActivity activity;
    final StatusReport report;
}

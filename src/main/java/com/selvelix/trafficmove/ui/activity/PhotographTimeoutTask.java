/*
 * Checks, when run, whether the photo screen's progress dialog is still open, and if so closes it
 * and shows a time-out toast.
 */
package com.selvelix.trafficmove.ui.activity;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.ToastUtils;

class PhotographTimeoutTask implements Runnable {
    final PhotographActivity activity;

    PhotographTimeoutTask(PhotographActivity photographActivity) {
        this.activity = photographActivity;
    }

    @Override
    public void run() {
        // If the dialog is null or already dismissed, nothing happens, so work that closed the
        // dialog earlier produces no toast.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
            ToastUtils.show(this.activity.getApplicationContext(), this.activity.getString(R.string.time_out));
        }
    }
}

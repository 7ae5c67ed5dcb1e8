/*
 * Timeout Runnable for Photograph010Activity: when it runs, it acts only if the progress dialog is
 * still showing, then dismisses it and toasts the time_out message.
 */
package com.selvelix.trafficmove.ui.activity;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.ToastUtils;

class PhotoTimeoutTask implements Runnable {
    final Photograph010Activity activity;

    PhotoTimeoutTask(Photograph010Activity photograph010Activity) {
        activity = photograph010Activity;
    }

    @Override
    public void run() {
        // A dialog that is already gone or was never created means a result arrived first, so no
        // timeout toast is shown.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            ToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.time_out));
        }
    }
}

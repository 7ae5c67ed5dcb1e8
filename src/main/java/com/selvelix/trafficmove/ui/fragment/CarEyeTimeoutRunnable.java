/*
 * When it runs while the fragment's progress dialog is still showing, it closes the dialog and
 * shows a timeout toast. If the dialog is null or already closed, it does nothing.
 */
package com.selvelix.trafficmove.ui.fragment;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.ToastUtils;

class CarEyeTimeoutRunnable implements Runnable {
    final CarEyeFragment fragment;

    CarEyeTimeoutRunnable(CarEyeFragment carEyeFragment) {
        this.fragment = carEyeFragment;
    }

    @Override
    public void run() {
        // The isShowing check stops a late run from toasting after a result has already closed the
        // dialog.
        if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
            ToastUtils.show(CardApplication.getInstance(), this.fragment.getString(R.string.time_out));
        }
    }
}

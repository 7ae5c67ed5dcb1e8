/*
 * Timeout watchdog for LoginActivity. Ticks are ignored. When the countdown ends while the
 * activity's progress dialog is still showing, the dialog is closed and a time-out toast appears.
 * If the dialog is missing or already hidden, finishing does nothing at all.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.CountDownTimer;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.ToastUtils;

class LoginCountdownTimer extends CountDownTimer {
    final  LoginActivity activity;

    LoginCountdownTimer(LoginActivity loginActivity, long millis, long interval) {
        super(millis, interval);
        this.activity = loginActivity;
    }

    @Override
    public void onFinish() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            ToastUtils.showToast(activity, activity.getString(R.string.time_out));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

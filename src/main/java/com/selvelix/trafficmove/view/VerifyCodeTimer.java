package com.selvelix.trafficmove.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" text ("59s") with it disabled, then restores its text and enables it.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView view;
    private CharSequence label;

    public VerifyCodeTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (view.isEnabled()) {
            label = view.getText();
            view.setEnabled(false);
        }
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText(label);
        view.setEnabled(true);
    }
}
